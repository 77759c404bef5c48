/*
 * Reloads the comment list when an activity started from it returns.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.view.WeShopCommentListView;

public final class CommentListResultListener implements ActivityResultListener {
    private WeShopCommentListView listView;

    public CommentListResultListener(WeShopCommentListView weShopCommentListView) {
        this.listView = weShopCommentListView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only result code 222 triggers the reload. The request code and the intent are ignored.
        if (resultCode == 222) {
            WeShopCommentListView.refreshComments(this.listView);
        }
    }
}
