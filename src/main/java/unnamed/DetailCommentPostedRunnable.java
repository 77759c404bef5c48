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
        WeShopDetailPageView.A(this.parent.a.a).setText("");
        WeShopDetailPageView.D(this.parent.a.a).hideSoftInputFromWindow(WeShopDetailPageView.A(this.parent.a.a).getWindowToken(), 0);
        WeShopDetailPageView.A(this.parent.a.a).setBackgroundResource(2130837522);
        WeShopDetailPageView.A(this.parent.a.a).clearFocus();
        if (WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords != null && WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.size() > 0) {
            // At most three comments are kept; the oldest is dropped once the list is full
            if (WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.size() <= 0 || WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.size() > 2) {
                // With three or more entries, index 2 is removed before the insert at the front;
                // for example [a, b, c] becomes [new, a, b].
                WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.remove(2);
                WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.add(0, entry.comment);
                WeShopDetailPageView.F(this.parent.a.a).notifyDataSetChanged();
            } else {
                WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.add(0, entry.comment);
                WeShopDetailPageView.F(this.parent.a.a).notifyDataSetChanged();
            }
        } else {
            // A null or empty history gets a fresh list, a new adapter and a visible list view;
            // later calls only notify that adapter.
            WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords = new ArrayList();
            WeShopDetailPageView.E(this.parent.a.a).setVisibility(View.VISIBLE);
            WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords.add(entry.comment);
            WeShopDetailPageView.a(this.parent.a.a, new DetailCommentAdapter(this.parent.a.a, WeShopDetailPageView.g(this.parent.a.a).searchHistory.keywords));
            WeShopDetailPageView.E(this.parent.a.a).setAdapter(WeShopDetailPageView.F(this.parent.a.a));
        }
        this.parent.a.a.setTab(0);
    }
}
