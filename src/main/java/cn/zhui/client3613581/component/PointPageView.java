/*
 * Draws count dots in a centred row: the dot at index is fully white and the rest are
 * half-transparent white. Setting either the count or the index redraws the row.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a gallery: one a picture, the one shown is filled.
 */
public class PointPageView extends View
{
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int index;

    public PointPageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setPageCount(int count)
    {
        this.count = count;
        invalidate();
    }

    public void setPageIndex(int index)
    {
        this.index = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        float radius = getHeight() / 4f;
        // Dots sit 3 radii apart, so the first is 1.5 radii times (count - 1) left of centre.
        // Width 200, height 20 and 3 dots give radius 5 and centres at 85, 100 and 115. An index
        // outside 0 to count - 1 leaves every dot dim.
        float x = getWidth() / 2f - (count - 1) * radius * 1.5f;
        for (int i = 0; i < count; i++, x += radius * 3)
        {
            paint.setColor(i == index ? 0xffffffff : 0x80ffffff);
            canvas.drawCircle(x, getHeight() / 2f, radius, paint);
        }
    }
}
