/*
 * Toggles the detail page's expand panel on click and ignores clicks while an animation is
 * running. Opening animates the panel height with step 15 and closing with step -22. On API 11 and
 * up, the arrow is turned to 180 or 360 degrees.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class ExpandButtonClickListener implements View.OnClickListener {
	private WeShopDetailPageView pageView;

	public ExpandButtonClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onClick(View view) {
		if (!WeShopDetailPageView.isPanelAnimating(pageView)) {
			if (WeShopDetailPageView.isPanelCollapsed(pageView)) {
				// The panel is made visible before the task starts so it can be seen while it
				// slides open. The task hides it again only after a close.
				WeShopDetailPageView.getExpandPanel(pageView).setVisibility(View.VISIBLE);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getExpandArrow(pageView).setRotation(180.0F);
				}
				new ExpandAnimationTask(pageView).execute(new Integer[] {
						Integer.valueOf(Math.abs(WeShopDetailPageView
								.getExpandPanel(pageView).getHeight())), Integer.valueOf(15) });
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getExpandArrow(pageView).setRotation(360.0F);
				}
				new ExpandAnimationTask(pageView).execute(new Integer[] {
						Integer.valueOf(Math.abs(WeShopDetailPageView
								.getExpandPanel(pageView).getHeight())), Integer.valueOf(-22) });
			}
		}
	}
}
