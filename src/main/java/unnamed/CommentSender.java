/*
 * Posts the text typed in the comment input, and runs off the UI thread. The target and source ids
 * come from the action's source URL. A reply target is kept only while its name is still in the
 * text. The result is passed to CommentSendSuccessTask or CommentSendFailureTask on the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopCommentListView;

public final class CommentSender implements Runnable {
    /**
     * Package-private so the success and failure tasks can reach the view.
     */
    final WeShopCommentListView listView;

    public CommentSender(WeShopCommentListView weShopCommentListView) {
        this.listView = weShopCommentListView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // Needs at least three "&"-separated parts, the second and third each of the form
            // "name=value". For example, "a&t=5&s=7" gives a target id of 5 and a source id of 7.
            // Fewer parts or a non-number throws, and the exception is caught below.
            String[] split = WeShopCommentListView.getAction(this.listView).sourceId.split("&");
            long targetId = Long.parseLong(split[1].split("=")[1]);
            long sourceId = Long.parseLong(split[2].split("=")[1]);
            // Drop the reply target once its name is no longer in the input
            if (WeShopCommentListView.getReplyName(this.listView) == null || WeShopCommentListView.getCommentInput(this.listView).getText().toString().indexOf(WeShopCommentListView.getReplyName(this.listView)) == -1) {
                // Both reply ids are cleared together, so a reply is never sent with only one of
                // them set.
                WeShopCommentListView.setReplyCommentId(this.listView, 0L);
                WeShopCommentListView.setReplyUserId(this.listView, 0L);
            }
            CommentPostResult result = ApiClient.postComment(WeShopCommentListView.getActivity(this.listView), targetId, WeShopCommentListView.getCommentInput(this.listView).getText().toString(), WeShopCommentListView.getReplyCommentId(this.listView), WeShopCommentListView.getReplyUserId(this.listView), sourceId, "", "");
            if (result.status.success) {
                WeShopCommentListView.getUiHandler(this.listView).post(new CommentSendSuccessTask(this, result));
            } else {
                WeShopCommentListView.getUiHandler(this.listView).post(new CommentSendFailureTask(this, result));
            }
        } catch (Exception e) {
            // An exception is printed and its message shown, as a refused comment's is.
            e.printStackTrace();
            WeShopCommentListView.getUiHandler(this.listView).post(new Runnable() {
                public void run() {
                    WeShopCommentListView.showMessage(listView, WeShopCommentListView.getActivity(listView), e.getMessage());
                }
            });
        }
    }
}
