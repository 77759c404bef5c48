/*
 * Dialog button listener that only dismisses the dialog. It does not keep the listener given to
 * its constructor.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Not this file: closes the question and stays in the folder.
 */
final class FileCancelListener implements DialogInterface.OnClickListener
{
    FileCancelListener(FileItemClickListener listener)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
