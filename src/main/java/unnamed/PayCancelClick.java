/*
 * Dialog button listener that only dismisses the dialog it is attached to.
 */
package unnamed;

import android.content.DialogInterface;

final class PayCancelClick implements DialogInterface.OnClickListener
{
    PayCancelClick(PayTask task)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
