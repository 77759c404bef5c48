/*
 * Posted to the UI thread when the approval request throws; it only dismisses the comment list's
 * progress dialog, and no message is shown.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class ApprovalDismissRunnable implements Runnable {
    private ApprovalRunnable outer;

    ApprovalDismissRunnable(ApprovalRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(this.outer.outer.adapter.owner).dismiss();
    }
}
