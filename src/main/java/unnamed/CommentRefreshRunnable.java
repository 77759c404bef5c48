package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

public final class CommentRefreshRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentRefreshRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            // Always fetches from index 1 with 20, whatever page was loaded before.
            CommentPage commentPage = ApiClient.getItemComments(WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getAction(this.view).actionParam, 1, 20);
            if (commentPage.status.success) {
                // The list is cleared, on the UI thread, before the new page is shown, so a refresh
                // replaces the rows instead of appending to them.
                WeShopCommentListView.getUiHandler(this.view).post(new Runnable() {
                    public void run() {
                        WeShopCommentListView.getComments(view).clear();
                    }
                });
                WeShopCommentListView.setResult(this.view, commentPage);
                WeShopCommentListView.showLoadedPage(this.view);
            }
        } catch (Exception e) {
            // Failures are only printed and the current list stays as it is.
            e.printStackTrace();
        }
    }
}
