/*
 * Touch handler that shows a row as pressed while the finger is down.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Marks the touched option row as pressed; the click goes on to the row's listener.
 */
final class OptionTouchListener implements View.OnTouchListener
{
    private final OptionListAdapter adapter;
    private final int position;

    OptionTouchListener(OptionListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        // Any event other than ACTION_DOWN, such as ACTION_MOVE or ACTION_UP, clears the pressed
        // state. Returning false leaves the event unconsumed, so the view's click handling still
        // runs.
        view.setPressed(event.getAction() == MotionEvent.ACTION_DOWN);
        return false;
    }
}
