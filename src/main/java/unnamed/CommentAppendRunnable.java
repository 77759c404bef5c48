/*
 * Merges the last fetched page into the shared comment list on the UI thread, clearing the list
 * first during a refresh. A current page of 1 or lower builds a new adapter around the list and
 * sets it on the list view; later pages only notify the existing adapter. The loading flag is
 * cleared at the end on every path.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;


public final class CommentAppendRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentAppendRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        if (WeShopCommentListView.isRefreshing(this.view)) {
            WeShopCommentListView.getComments(this.view).clear();
        }
        // An empty page onto an emptied list is shown too, so the adapter learns of the emptying.
        if (WeShopCommentListView.getResult(this.view).comments.size() > 0 || WeShopCommentListView.getComments(this.view).isEmpty()) {
            for (Comment comment : WeShopCommentListView.getResult(this.view).comments) {
                WeShopCommentListView.getComments(this.view).add(comment);
            }
            // Pages above 1 reuse the adapter already on the list; for page 1 a fresh adapter
            // wraps the same comments list.
            if (WeShopCommentListView.getCurrentPage(this.view) > 1) {
                WeShopCommentListView.getCommentAdapter(this.view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setCommentAdapter(this.view, new CommentListAdapter(this.view, WeShopCommentListView.getActivity(this.view), WeShopCommentListView.getScrollTracker(this.view), WeShopCommentListView.getComments(this.view)));
                WeShopCommentListView.getListView(this.view).setAdapter(WeShopCommentListView.getCommentAdapter(this.view));
            }
        }
        WeShopCommentListView.setLoading(this.view, false);
    }
}
