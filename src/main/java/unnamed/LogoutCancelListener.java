/*
 * A click listener for a LogoutDialogListener's dialog that dismisses it on any button index,
 * leaving the logout undone.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes the dialog and leaves the user info screen as it is.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener
{
    private final LogoutDialogListener parent;

    LogoutCancelListener(LogoutDialogListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
