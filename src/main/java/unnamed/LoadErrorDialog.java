/*
 * Runnable posted to the detail view's handler after the loader catches an exception. It shows an
 * alert with the exception message, a retry button and an exit button.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3613581.view.CommodityDetailPageView;

final class LoadErrorDialog implements Runnable {
    final CommodityHtmlLoader loader;
    private Exception error;

    LoadErrorDialog(CommodityHtmlLoader loader, Exception ex) {
        this.loader = loader;
        this.error = ex;
    }

    public final void run() {
        try {
            new AlertDialog.Builder(CommodityDetailPageView.getHostActivity(this.loader.view)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ErrorDialogRetryListener(this)).setNegativeButton(2131165225, new ErrorDialogExitListener(this)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
