/*
 * Dialog button listener that only dismisses the dialog. It does not keep the listener passed to
 * its constructor.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Stays in the app: closes the exit question.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener
{
    ExitCancelListener(HtmlModeTouchListener listener)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
