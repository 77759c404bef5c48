/*
 * A SeekBar that reports its current progress as the count through getCount, with no scaling or
 * offset.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/**
 * The bar that chooses how many pieces to buy.
 */
public class CountSelector extends SeekBar
{
    public CountSelector(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public int getCount()
    {
        return getProgress();
    }
}
