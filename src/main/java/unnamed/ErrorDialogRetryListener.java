/*
 * Retry button of the load error dialog. It shows the view's progress dialog again and starts the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorDialog dialog;

    ErrorDialogRetryListener(LoadErrorDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getProgressDialog(this.dialog.loader.view).show();
        new Thread(CommodityDetailPageView.getLoadTask(this.dialog.loader.view)).start();
    }
}
