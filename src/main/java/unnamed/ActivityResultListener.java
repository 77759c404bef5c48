/*
 * Has the same parameters as Activity.onActivityResult, so an activity can forward its own
 * callback to whichever view set itself as resultListener.
 */
package unnamed;

import android.content.Intent;

/**
 * Receives the result of a screen that a view started.
 */
public interface ActivityResultListener
{
    void onActivityResult(int requestCode, int resultCode, Intent data);
}
