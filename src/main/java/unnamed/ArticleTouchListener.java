/*
 * Gives article rows pressed feedback. On touch down the row takes the pressed color. On any
 * action other than down or move, such as up or cancel, it restores the skin from the adapter's
 * config and uses the stored position to pick the alternating color. It always returns false, so
 * the click listener that ArticleAdapter sets still gets the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;

final class ArticleTouchListener implements View.OnTouchListener {
	private ArticleAdapter adapter;

	private int position;

	ArticleTouchListener(ArticleAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public final boolean onTouch(View convertView, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			convertView.setBackgroundColor(convertView.getResources().getColor(
					R.color.list_item_push));
		} else if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
			// A move keeps the pressed color until the gesture ends.
			return false;
		} else {
			// Any nonzero skin clears to transparent first; applyContentSkin is then reapplied,
			// and skins 8 and 9 get the same even and odd override as in ArticleAdapter.getView.
			if (this.adapter.config.contentSkin != 0) {
				convertView
						.setBackgroundColor(convertView
								.getResources()
								.getColor(R.color.list_item_bottom_transparent));
			}

			ModulePageLayout.applyContentSkin(this.adapter.layout, convertView,
					this.adapter.config.contentSkin);
			if (this.adapter.config.contentSkin > 7) { // 皮肤
				if (this.adapter.config.contentSkin == 8) {
					if (this.position % 2 == 0) {
						convertView.setBackgroundColor(ModulePageLayout.getSkin(
								this.adapter.layout).latticeEvenColor);
					} else {
						convertView.setBackgroundColor(ModulePageLayout.getSkin(
								this.adapter.layout).latticeOddColor);
					}
				} else if (this.adapter.config.contentSkin == 9) {
					if (this.position % 2 == 0) {
						convertView.setBackgroundColor(ModulePageLayout.getSkin(
								this.adapter.layout).gridEvenColor);
					} else {
						convertView.setBackgroundColor(ModulePageLayout.getSkin(
								this.adapter.layout).gridOddColor);
					}
				}
			}
		}
		return false;
	}
}
