/*
 * Negative button of the load error dialog. It finishes the detail view's host activity, reaching
 * the view through the dialog's loader.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog dialog;

    ErrorDialogExitListener(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getHostActivity(this.dialog.loader.view).finish();
    }
}
