package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class ItemFadeOutRunnable implements Runnable {
    final CommentDeleteRunnable outer;

    ItemFadeOutRunnable(CommentDeleteRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        // Fades the row from fully opaque to transparent over 500 ms.
        AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
        animation.setDuration(500L);
        animation.setAnimationListener(new FadeOutListener(this));
        // The child index is relative to the first visible row; for example position 7 with first
        // visible 5 gives child 2. A row scrolled out of sight has no child and leaves at once.
        View row = WeShopCommentListView.getListView(this.outer.outer.adapter.owner).getChildAt(this.outer.outer.position - WeShopCommentListView.getListView(this.outer.outer.adapter.owner).getFirstVisiblePosition());
        if (row != null) {
            row.startAnimation(animation);
        } else {
            new FadeOutListener(this).onAnimationEnd(animation);
        }
    }
}
