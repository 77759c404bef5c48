package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3613581.view.BaseMenuBar;

/**
 * Tracks the menu bar's open animation. The bar is marked as animating when the animation starts,
 * and only when it ends is the menu marked shown and the animating flag cleared.
 */
public final class MenuOpenAnimationListener implements Animation.AnimationListener {
	private BaseMenuBar menuBar;

	public MenuOpenAnimationListener(BaseMenuBar basemenubar) {
		menuBar = basemenubar;
	}

	public final void onAnimationStart(Animation animation) {
		BaseMenuBar.setAnimating(menuBar, true);
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		BaseMenuBar.setMenuShown(menuBar, true);
		BaseMenuBar.setAnimating(menuBar, false);
	}
}
