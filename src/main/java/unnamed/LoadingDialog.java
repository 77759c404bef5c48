/*
 * Builds a ProgressDialog that shows the loading string. The private constructor makes create the
 * only way to get one. create does not show the dialog, so the caller must call show.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3613581.R;

/**
 * The "loading" dialog shown while a request runs.
 */
public final class LoadingDialog extends ProgressDialog
{
    private LoadingDialog(Context context)
    {
        super(context);
    }

    public static LoadingDialog create(Context context)
    {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        // Cancelable, so the back key closes the dialog.
        dialog.setCancelable(true);
        return dialog;
    }
}
