/*
 * A RelativeLayout with only the two usual constructors, for use from code and from XML layouts.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The container that pages are embedded in.
 */
public class LayoutRelative extends RelativeLayout
{
    public LayoutRelative(Context context)
    {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
