/*
 * A single callback that receives each MotionEvent; it returns nothing, so it cannot consume the
 * event.
 */
package unnamed;

import android.view.MotionEvent;

/**
 * Told of each touch on a view (MyScrollViewTo) before the view handles it.
 */
public interface TouchListener
{
    void onTouch(MotionEvent event);
}
