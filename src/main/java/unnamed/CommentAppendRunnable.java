package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;


public final class CommentAppendRunnable implements Runnable {
    private WeShopCommentListView view;

    public CommentAppendRunnable(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        // When v(view) is true the old rows are dropped before the new ones are appended.
        if (WeShopCommentListView.v(this.view)) {
            WeShopCommentListView.j(this.view).clear();
        }
        // An empty page onto an emptied list is shown too, so the adapter learns of the emptying.
        if (WeShopCommentListView.t(this.view).comments.size() > 0 || WeShopCommentListView.j(this.view).isEmpty()) {
            for (Comment comment : WeShopCommentListView.t(this.view).comments) {
                WeShopCommentListView.j(this.view).add(comment);
            }
            // Beyond the first page the existing adapter is notified; otherwise a new adapter is
            // built over the same list.
            if (WeShopCommentListView.g(this.view) > 1) {
                WeShopCommentListView.k(this.view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.a(this.view, new CommentListAdapter(this.view, WeShopCommentListView.f(this.view), WeShopCommentListView.w(this.view), WeShopCommentListView.j(this.view)));
                WeShopCommentListView.i(this.view).setAdapter(WeShopCommentListView.k(this.view));
            }
        }
        // Runs even when no comments arrived, which ends the loading state.
        WeShopCommentListView.b(this.view, false);
    }
}
