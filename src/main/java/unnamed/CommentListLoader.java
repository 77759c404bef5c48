/*
 * Switches the comment list between all comments and the user's own, and runs off the UI thread.
 * It rebuilds the action's source URL from the base URL, fetches page 1 with 20 comments, and
 * flips the self-only flag. On success, it stores the paging info, marks the last page, and posts
 * the list refill and a UI update to the view's handler. An empty or refused page resets the
 * filter and URL, and these cases, like an exception, close the progress dialog.
 * CommentListLoadedUpdater and CommentListDismissTask reach the view through the listView field.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListLoader implements Runnable {
    /**
     * Package-private so the posted helper tasks can reach the view.
     */
    final WeShopCommentListView listView;

    public CommentListLoader(WeShopCommentListView weShopCommentListView) {
        this.listView = weShopCommentListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CommentPage commentPage;
        try {
            // Toggles between all comments and the user's own comments
            if (WeShopCommentListView.isSelfOnly(this.listView)) {
                // The user's own comments are shown now, so this fetch goes back to all comments,
                // using the plain base URL.
                WeShopCommentListView.getAction(this.listView).sourceId = WeShopCommentListView.getBaseUrl(this.listView);
                commentPage = ApiClient.getComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAction(this.listView).sourceId, 1, 20);
                // The flag flips right after the fetch; a refused page flips it and the URL back.
                WeShopCommentListView.setSelfOnly(this.listView, false);
            } else {
                // All comments are shown now, so this fetch asks for the user's own by appending
                // "&self=1" to the base URL.
                WeShopCommentListView.getAction(this.listView).sourceId = WeShopCommentListView.getBaseUrl(this.listView) + "&self=1";
                commentPage = ApiClient.getComments(WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getAction(this.listView).sourceId, 1, 20);
                WeShopCommentListView.setSelfOnly(this.listView, true);
            }
            // pageInfo is read only on this success path.
            if (commentPage.status.success) {
                WeShopCommentListView.setPageCount(this.listView, commentPage.pageInfo.pageCount);
                WeShopCommentListView.setCurrentPage(this.listView, commentPage.pageInfo.currentPage);
                // With current page 1 of 1 the list is marked as on its last page, while 1 of 3
                // clears the mark.
                if (WeShopCommentListView.getCurrentPage(this.listView) == WeShopCommentListView.getPageCount(this.listView)) {
                    WeShopCommentListView.getListView(this.listView).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.listView).lastPage = false;
                }
                // Old comments are replaced only when the page has items. An empty page keeps the
                // old list, goes back to all comments, and shows a toast on the UI thread.
                if (commentPage.comments.size() > 0) {
                    // The adapter's rows are replaced on the UI thread, just before it is told.
                    WeShopCommentListView.getUiHandler(this.listView).post(new Runnable() {
                        // Runs on the UI thread, so the adapter's list is emptied and refilled on
                        // the thread that reads it.
                        public void run() {
                            WeShopCommentListView.getComments(listView).clear();
                            Iterator it = commentPage.comments.iterator();
                            while (it.hasNext()) {
                                WeShopCommentListView.getComments(listView).add((Comment) it.next());
                            }
                        }
                    });
                    // If there is no adapter yet, only the rows are replaced and no updater is
                    // posted.
                    if (WeShopCommentListView.getCommentAdapter(this.listView) != null) {
                        // Posted after the refill on the same handler, so it runs second.
                        WeShopCommentListView.getUiHandler(this.listView).post(new CommentListLoadedUpdater(this));
                    }
                } else {
                    // An empty page always returns to all comments, whichever filter was asked
                    // for.
                    WeShopCommentListView.getAction(this.listView).sourceId = WeShopCommentListView.getBaseUrl(this.listView);
                    WeShopCommentListView.setSelfOnly(this.listView, false);
                    final BaseActivity activity = WeShopCommentListView.getActivity(this.listView);
                    // The dialog is closed before the toast is shown, since both run on the UI
                    // thread in posting order.
                    WeShopCommentListView.getUiHandler(this.listView).post(new CommentListDismissTask(this));
                    WeShopCommentListView.getUiHandler(this.listView).post(new Runnable() {
                        public void run() {
                            Toast.makeText(activity, activity.getResources().getString(R.string.weshopNoMoreComment), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            } else {
                // A refused page undoes the flip. For example, if the flag became true after
                // asking for own comments, it goes back to false and the URL returns to the plain
                // base.
                WeShopCommentListView.setSelfOnly(this.listView, !WeShopCommentListView.isSelfOnly(this.listView));
                WeShopCommentListView.getAction(this.listView).sourceId = WeShopCommentListView.getBaseUrl(this.listView) + (WeShopCommentListView.isSelfOnly(this.listView) ? "&self=1" : "");
                WeShopCommentListView.getUiHandler(this.listView).post(new CommentListDismissTask(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception only closes the dialog. The flag and URL stay as they were when it was
            // thrown.
            WeShopCommentListView.getUiHandler(this.listView).post(new CommentListDismissTask(this));
        }
    }
}
