/*
 * Once a deleted row's fade-out ends, it removes that comment from the shared list and notifies
 * the adapter, so the row leaves only after the animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3613581.view.WeShopCommentListView;

final class FadeOutListener implements Animation.AnimationListener {
    private ItemFadeOutRunnable outer;

    FadeOutListener(ItemFadeOutRunnable outer) {
        this.outer = outer;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // remove(Object) drops the first equal element, so the current index of the comment does
        // not matter.
        WeShopCommentListView.getComments(this.outer.outer.outer.adapter.owner).remove(this.outer.outer.outer.comment);
        WeShopCommentListView.getCommentAdapter(this.outer.outer.outer.adapter.owner).notifyDataSetChanged();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}
}
