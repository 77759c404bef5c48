/*
 * Touch listener that paints a row light grey on press and restores its stripe colour on release
 * or cancel.
 */
package unnamed;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

/**
 * Marks a pressed row, and gives it back its row colour when let go.
 */
final class FileItemTouchListener implements View.OnTouchListener
{
    private final int position;

    FileItemTouchListener(FileListAdapter adapter, int position)
    {
        this.position = position;
    }

    public final boolean onTouch(View view, MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundColor(Color.LTGRAY);
        else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            view.setBackgroundColor(view.getResources().getColor(position % 2 == 1 ? 2131230813 : 2131230814));
        // Returning false leaves the event unconsumed, so the row's own click handling still runs.
        return false;
    }
}
