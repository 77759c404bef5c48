/*
 * Adds to Gallery a step to the next item that wraps around.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The picture gallery of a module page, that flips one picture at a time.
 */
public class MyGallery extends Gallery
{
    public MyGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /** Flips to the next picture, back to the first after the last. */
    public void showNext()
    {
        // The count check keeps the modulo away from zero. With 5 pictures, position 4 goes to 0,
        // and position -1 (nothing selected) also goes to 0.
        if (getCount() > 0)
            setSelection((getSelectedItemPosition() + 1) % getCount(), true);
    }
}
