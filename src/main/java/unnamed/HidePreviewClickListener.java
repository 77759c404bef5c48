/*
 * Slides the image preview panel up and out of sight when its close button is clicked.
 * ImagePreviewClickListener installs this listener, and it reaches the panel and the screen height
 * through that listener's adapter.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

/**
 * 隐藏预览
 * 
 *
 */
final class HidePreviewClickListener implements
			android.view.View.OnClickListener {
	private ImagePreviewClickListener preview;
	
		HidePreviewClickListener(ImagePreviewClickListener preview) {
			this.preview = preview;
		}

		public final void onClick(View view) {
			// The panel moves from its laid-out place to one full screen height above it over 500
			// ms, the reverse of the slide-in.
			TranslateAnimation animation = new TranslateAnimation(0f,
					0f, 0f, preview.adapter.activity.screenHeight * -1);
			animation.setDuration(500);
			WeShopMessageHistroyListView.getPreviewLayout(preview.adapter.listView).startAnimation(
					animation);
			WeShopMessageHistroyListView.getPreviewLayout(preview.adapter.listView).setVisibility(View.GONE);
		}
}
