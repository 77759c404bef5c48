/*
 * Runs off the UI thread for the comment post listener. It reads the input text and clears both
 * stored reply ids unless the text still contains the reply prefix that DetailReplyClickListener
 * set. It then posts the comment for the current item and shop. A successful result goes to
 * DetailCommentPostedRunnable and a refused one to DetailCommentRefusedRunnable, both through the
 * page's handler.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * Posts the detail page's comment on the item, as a reply while the box still holds the "@name:"
 * of the comment answered; the outcome goes to the UI thread.
 */
final class DetailCommentPostRunnable implements Runnable
{
    final CommentPostClickListener listener;

    DetailCommentPostRunnable(CommentPostClickListener listener)
    {
        this.listener = listener;
    }

    public void run()
    {
        WeShopDetailPageView view = listener.view;
        try
        {
            String text = WeShopDetailPageView.getCommentInput(view).getText().toString();
            // Example: after replying to Tom the prefix is "@Tom:"; if the user erased it from the
            // text, both ids become 0 and the post is a plain comment.
            if (WeShopDetailPageView.getReplyPrefix(view) == null || text.indexOf(WeShopDetailPageView.getReplyPrefix(view)) == -1)
            {
                WeShopDetailPageView.setReplyCommentId(view, 0L);
                WeShopDetailPageView.setReplyTargetId(view, 0L);
            }
            DetailPageInfo info = WeShopDetailPageView.getDetailInfo(view);
            CommentPostResult entry = ApiClient.postComment(WeShopDetailPageView.getActivity(view), info.product.id, text, WeShopDetailPageView.getReplyCommentId(view), WeShopDetailPageView.getReplyTargetId(view), info.shop.id, "", "");
            if (entry.status.success)
                WeShopDetailPageView.getHandler(view).post(new DetailCommentPostedRunnable(this, entry));
            else
                WeShopDetailPageView.getHandler(view).post(new DetailCommentRefusedRunnable(this, entry));
        }
        catch (Exception e)
        {
            // Exceptions are only logged and nothing is posted to the UI, so the page shows no
            // message and the input keeps its text.
            ApiClient.logError("DetailCommentPostRunnable", "post comment", e);
        }
    }
}
