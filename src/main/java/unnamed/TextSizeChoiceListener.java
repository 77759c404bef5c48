/*
 * Saves the chosen text appearance, closes the dialog and reloads the content from page 1 on a new
 * thread.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Keeps the chosen text size (small, middle, large) and shows the content again from page 1.
 */
public final class TextSizeChoiceListener implements DialogInterface.OnClickListener
{
    /**
     * Indexed by the dialog's choice, 0 to 2; any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium, android.R.style.TextAppearance_Large };

    private final TextSizeMenuListener listener;

    public TextSizeChoiceListener(TextSizeMenuListener listener)
    {
        this.listener = listener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        listener.contentShowView.p.edit().putInt("txtSize", SIZES[which]).commit();
        dialog.dismiss();
        // commit has already written the size, and the page is reset before the thread starts, so
        // the load sees both.
        listener.contentShowView.CurrentPage = 1;
        new Thread(listener.contentShowView.loadContent).start();
    }
}
