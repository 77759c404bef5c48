/*
 * Runs on the page's handler after DetailCommentPostRunnable gets a successful result, reaching
 * the page view through parent.listener.view. It changes the detail info's commentBlock.comments,
 * which the comment adapter displays. A list that already has entries is edited in place and the
 * adapter is notified. Otherwise a new list and a new adapter are built. Every path ends by
 * switching the page to tab 0.
 */
package unnamed;

import android.view.View;
import cn.zhui.client3613581.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * Shows a posted comment on the goods page; the input field is reset first, then entry.comment is
 * put at the front of the latest comments.
 */
final class DetailCommentPostedRunnable implements Runnable {
    private DetailCommentPostRunnable parent;
    private CommentPostResult entry;

    DetailCommentPostedRunnable(DetailCommentPostRunnable parent, CommentPostResult entry) {
        this.parent = parent;
        this.entry = entry;
    }

    @Override
    public final void run() {
        // The field is emptied, the keyboard hidden through the field's window token, its
        // background swapped and its focus cleared, all before the list changes.
        WeShopDetailPageView.getCommentInput(this.parent.listener.view).setText("");
        WeShopDetailPageView.getInputMethodManager(this.parent.listener.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.parent.listener.view).getWindowToken(), 0);
        WeShopDetailPageView.getCommentInput(this.parent.listener.view).setBackgroundResource(2130837522);
        WeShopDetailPageView.getCommentInput(this.parent.listener.view).clearFocus();
        if (WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments != null && WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.size() > 0) {
            // At most three comments are kept; the oldest is dropped once the list is full
            if (WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.size() <= 0 || WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.size() > 2) {
                // With three or more entries, index 2 is removed before the insert at the front;
                // for example [a, b, c] becomes [new, a, b].
                WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.remove(2);
                WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.add(0, entry.comment);
                // Notified after the list change, so the list view redraws with the new first row.
                WeShopDetailPageView.getCommentAdapter(this.parent.listener.view).notifyDataSetChanged();
            } else {
                // Sizes 1 and 2 land here, because the outer test already rules out 0: [a] becomes
                // [new, a] and [a, b] becomes [new, a, b].
                WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.add(0, entry.comment);
                WeShopDetailPageView.getCommentAdapter(this.parent.listener.view).notifyDataSetChanged();
            }
        } else {
            // A null or empty history gets a fresh list, a new adapter and a visible list view;
            // later calls only notify that adapter.
            WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments = new ArrayList();
            // The list view is made visible here because it may have been hidden when the last
            // comment was deleted.
            WeShopDetailPageView.getCommentListView(this.parent.listener.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments.add(entry.comment);
            WeShopDetailPageView.setCommentAdapter(this.parent.listener.view, new DetailCommentAdapter(this.parent.listener.view, WeShopDetailPageView.getDetailInfo(this.parent.listener.view).commentBlock.comments));
            WeShopDetailPageView.getCommentListView(this.parent.listener.view).setAdapter(WeShopDetailPageView.getCommentAdapter(this.parent.listener.view));
        }
        // The page always ends on tab 0, even if DetailsTabClickListener had switched it to tab 1.
        this.parent.listener.view.setTab(0);
    }
}
