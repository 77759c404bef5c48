/*
 * On click, builds an action item of type 200009 whose parameter is "&hpUid=" followed by the
 * picture's uid. It then hands the item to the action dispatcher with the detail page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

final class ThumbnailClickListener implements View.OnClickListener {
	private ThumbnailAdapter adapter;
	private PicItem picItem;

	ThumbnailClickListener(ThumbnailAdapter thumbnailAdapter,
			PicItem picItem) {
		adapter = thumbnailAdapter;
		this.picItem = picItem;
	}

	@Override
	public final void onClick(View view) {
		ActionItem item = new ActionItem();
		item.type = 200009;
		item.actionParam = "&hpUid=" + picItem.uid;
		ActionDispatcher.startActionInContext(
				WeShopDetailPageView.getActivity(adapter.pageView), item, null);
	}
}
