package cn.zhui.client3613581.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

/**
 * A choice chip (a spec or a colour): bordered, its border stronger while it is checked, and grey
 * while it can't be chosen.
 */
public class MyBorderTextView extends TextView
{
    private boolean checked;
    private final Paint paint = new Paint();

    public MyBorderTextView(Context context)
    {
        super(context);
        paint.setStyle(Paint.Style.STROKE);
    }

    public boolean isChecked()
    {
        return checked;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        paint.setColor(!isEnabled() ? Color.LTGRAY : checked ? Color.RED : Color.DKGRAY);
        paint.setStrokeWidth(checked ? 4 : 1);
        canvas.drawRect(0, 0, getWidth() - 1, getHeight() - 1, paint);
    }
}
