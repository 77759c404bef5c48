/*
 * Measures the list with an unbounded height, so it takes the height of all its rows instead of
 * scrolling inside its parent.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list block of a module page: as tall as all its rows, since the page scrolls as a whole.
 */
public class MyListView extends ListView
{
    public MyListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to
        // fit; AT_MOST lets the list report its full height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
