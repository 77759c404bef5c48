/*
 * Any button dismisses the dialog; the PayOrderTask argument is not kept and the button index is
 * ignored.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener
{
    CancelClickListener(PayOrderTask task)
    {
    }

    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
