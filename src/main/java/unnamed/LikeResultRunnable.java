package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class LikeResultRunnable implements Runnable {
    private LikeApprovalRunnable outer;
    private StatusResult result;

    LikeResultRunnable(LikeApprovalRunnable outer, StatusResult result) {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run() {
        // Shows the message from the failed delete through the owner's static helper.
        WeShopCommentListView.a(this.outer.outer.c.owner, this.outer.outer.c.activity, this.result.message);
    }
}
