/*
 * Whatever button is pressed, the dialog is only dismissed; the AlertWebChromeClient argument is
 * not kept and the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
public final class CancelDialogListener implements DialogInterface.OnClickListener
{
    public CancelDialogListener(AlertWebChromeClient owner)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
