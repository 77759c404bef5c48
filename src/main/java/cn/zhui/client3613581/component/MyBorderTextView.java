/*
 * Draws a 2-pixel rectangle around a TextView's text, with the colour picked at each draw from the
 * enabled and checked state, so a disabled view shows light grey whatever its checked flag holds.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A choice (such as a goods' spec or colour) drawn in a border: red when chosen, grey otherwise,
 * light grey when it can't be chosen.
 */
public class MyBorderTextView extends TextView
{
    private final Paint border = new Paint();
    private boolean checked;

    public MyBorderTextView(Context context)
    {
        this(context, null);
    }

    public MyBorderTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2);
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
        border.setColor(!isEnabled() ? 0xffe0e0e0 : checked ? 0xffd32f2f : 0xff9e9e9e);
        // The stroke is centred on the rectangle's edge, so a width-2 stroke on a rectangle inset
        // by 1 covers pixels 0 to 2 and stays inside the view.
        canvas.drawRect(1, 1, getWidth() - 1, getHeight() - 1, border);
    }
}
