/*
 * Turns the preview's arrow during the slide-in that ImagePreviewClickListener starts: to 180
 * degrees when the animation starts and to 360 when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * 图片预览滑入动画的监听
 *
 */
final class PreviewAnimationListener implements
		android.view.animation.Animation.AnimationListener {
	private ImagePreviewClickListener preview;

	PreviewAnimationListener(ImagePreviewClickListener preview) {
		this.preview = preview;
	}

	public final void onAnimationEnd(Animation animation) {
		// setRotation exists only from Honeycomb on, so on older systems the arrow stays as it is.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getPreviewArrow(preview.adapter.listView).setRotation(360F);
		}
	}

	public final void onAnimationRepeat(Animation animation) {

	}

	public final void onAnimationStart(Animation animation) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			WeShopMessageHistroyListView.getPreviewArrow(preview.adapter.listView).setRotation(180F);
		}
	}
}
