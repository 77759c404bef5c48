/*
 * OK-button handler for the HTML shell's alert dialog: it dismisses the dialog and does not keep
 * the client given to the constructor.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert in the HTML shell.
 */
final class JsAlertDismissListener implements DialogInterface.OnClickListener
{
    JsAlertDismissListener(FileChooserChromeClient client)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
