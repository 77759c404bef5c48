/*
 * Negative-button handler of InnerWebChromeClient's alert dialog; it only dismisses the dialog and
 * keeps no reference to the client.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class JsAlertNegativeListener implements DialogInterface.OnClickListener
{
    JsAlertNegativeListener(InnerWebChromeClient client)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
