/*
 * Each click starts a new thread running a DetailCommentPostRunnable built with this listener,
 * whose view field gives that runnable the detail page.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * The detail page's send button: posts the comment box's text off the UI thread.
 */
public final class CommentPostClickListener implements View.OnClickListener
{
    final WeShopDetailPageView view;

    public CommentPostClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        new Thread(new DetailCommentPostRunnable(this)).start();
    }
}
