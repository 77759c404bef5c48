/*
 * A Gallery with one-step moves that clamp at both ends: scrollNext stops at the last item and
 * scrollPrevious at the first. Each move is posted, so the position is read when the step runs,
 * not when it is asked for.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The item's picture banner; it can be stepped from any thread, the step running on its own.
 */
public class DetailGallery extends Gallery
{
    public DetailGallery(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void scrollNext()
    {
        post(new Runnable()
        {
            public void run()
            {
                // With 5 items and item 4 selected, min(5, 4) keeps 4.
                setSelection(Math.min(getSelectedItemPosition() + 1, getCount() - 1));
            }
        });
    }

    public void scrollPrevious()
    {
        post(new Runnable()
        {
            public void run()
            {
                // From item 0, max(-1, 0) keeps 0.
                setSelection(Math.max(getSelectedItemPosition() - 1, 0));
            }
        });
    }
}
