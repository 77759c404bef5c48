package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

public final class CommentLoadRunnable implements Runnable {
    final WeShopCommentListView view;

    public CommentLoadRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // Set to true before the request. It is reset to false on failure below and at the end of
        // CommentAppendRunnable.
        WeShopCommentListView.b(this.view, true);
        try {
            // Type 222 loads item comments and any other type loads shop comments; both pass
            // g(view) and 20.
            if (WeShopCommentListView.d(this.view).type == 222) {
                WeShopCommentListView.a(this.view, ApiClient.getItemComments(WeShopCommentListView.f(this.view), WeShopCommentListView.d(this.view).actionParam, WeShopCommentListView.g(this.view), 20));
            } else {
                WeShopCommentListView.a(this.view, ApiClient.getShopComments(WeShopCommentListView.f(this.view), WeShopCommentListView.d(this.view).actionParam, WeShopCommentListView.g(this.view), 20));
            }
            // On failure the flag is cleared and the status message is shown through
            // CommentLoadRefusedRunnable.
            if (!WeShopCommentListView.t(this.view).status.success) {
                WeShopCommentListView.b(this.view, false);
                WeShopCommentListView.n(this.view).post(new CommentLoadRefusedRunnable(this));
            } else {
                WeShopCommentListView.a(this.view, WeShopCommentListView.t(this.view).pageInfo.currentPage);
                WeShopCommentListView.b(this.view, WeShopCommentListView.t(this.view).pageInfo.pageCount);
                // loadedAll is true only when g(view) equals h(view), after pageInfo.currentPage and
                // pageCount have been stored.
                if (WeShopCommentListView.g(this.view) == WeShopCommentListView.h(this.view)) {
                    WeShopCommentListView.i(this.view).lastPage = true;
                } else {
                    WeShopCommentListView.i(this.view).lastPage = false;
                }
                WeShopCommentListView.u(this.view);
            }
        } catch (Exception e) {
            WeShopCommentListView.b(this.view, false);
            WeShopCommentListView.n(this.view).post(new CommentErrorRunnable(this, e));
        }
    }
}
