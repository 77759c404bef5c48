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
        WeShopCommentListView.setLoading(this.view, true);
        try {
            // Type 222 loads item comments and any other type loads shop comments; both pass
            // g(view) and 20.
            if (WeShopCommentListView.getAction(this.view).type == 222) {
                WeShopCommentListView.setResult(this.view, ApiClient.getItemComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
            } else {
                WeShopCommentListView.setResult(this.view, ApiClient.getShopComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).actionParam, WeShopCommentListView.getCurrentPage(this.view), 20));
            }
            // On failure the flag is cleared and the status message is shown through
            // CommentLoadRefusedRunnable.
            if (!WeShopCommentListView.getResult(this.view).status.success) {
                WeShopCommentListView.setLoading(this.view, false);
                WeShopCommentListView.getUiHandler(this.view).post(new CommentLoadRefusedRunnable(this));
            } else {
                WeShopCommentListView.setCurrentPage(this.view, WeShopCommentListView.getResult(this.view).pageInfo.currentPage);
                WeShopCommentListView.setPageCount(this.view, WeShopCommentListView.getResult(this.view).pageInfo.pageCount);
                // loadedAll is true only when g(view) equals h(view), after pageInfo.currentPage and
                // pageCount have been stored.
                if (WeShopCommentListView.getCurrentPage(this.view) == WeShopCommentListView.getPageCount(this.view)) {
                    WeShopCommentListView.getListView(this.view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.view).lastPage = false;
                }
                WeShopCommentListView.showLoadedPage(this.view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(this.view, false);
            WeShopCommentListView.getUiHandler(this.view).post(new CommentErrorRunnable(this, e));
        }
    }
}
