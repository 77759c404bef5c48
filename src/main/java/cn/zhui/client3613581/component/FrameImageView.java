/*
 * An ImageView that stretches its picture to fill its bounds on both axes, so the picture's aspect
 * ratio is not kept.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A picture of a module page, shown across the page's width.
 */
public class FrameImageView extends ImageView
{
    public FrameImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
    }
}
