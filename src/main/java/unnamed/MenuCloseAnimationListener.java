package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3613581.view.BaseMenuBar;

/**
 * Tracks the menu bar's close animation. The bar is marked as animating when the animation starts,
 * and only when it ends is the menu marked hidden and the animating flag cleared.
 */
public final class MenuCloseAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuCloseAnimationListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
