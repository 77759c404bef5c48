/*
 * Sends the approval request for one comment off the UI thread and hands the outcome to the list
 * view's UI handler. A successful status goes to the success runnable, an unsuccessful one to the
 * failure runnable, and any exception only dismisses the progress dialog.
 */
package unnamed;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopCommentListView;

final class ApprovalRunnable implements Runnable {
    final CommentApproveClickListener outer;

    ApprovalRunnable(CommentApproveClickListener outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = this.outer.adapter.activity;
            long commentId = this.outer.comment.commentId;
            // The URL joins the server base, the approval path with the configured extension, the
            // comment id and the shared parameters; comment id 42 gives
            // "...WsCommentApproval.<ext>?commentId=42" followed by those parameters.
            String url = UrlConfig.getServerUrl(activity, "") + "/weshop/item/WsCommentApproval." + UrlConfig.extension + "?commentId=" + commentId + UrlConfig.getCommonParams(activity);
            StatusResult statusResult = new StatusResult(HttpClient.request(activity, url, 0, true, false).getChild("StatusInfo"));
            if (statusResult.success) {
                WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new ApprovalSuccessRunnable(this, statusResult));
                // Returning here keeps the failure runnable from also being posted after a
                // success.
                return;
            }
            WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new ApprovalFailureRunnable(this, statusResult));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.outer.adapter.owner).post(new ApprovalDismissRunnable(this));
        }
    }
}
