/*
 * Turns a list of picture items into square thumbnails one eighth of the screen width wide. Each
 * getView call builds a new image view, has the activity's image loader fill it at that size and
 * attaches a click listener bound to the item. convertView is returned unchanged only when the
 * item is null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3613581.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class ThumbnailAdapter extends BaseAdapter {
	private ArrayList items;
	final WeShopDetailPageView pageView;

	public ThumbnailAdapter(WeShopDetailPageView view, ArrayList list) {
		super();
		pageView = view;
		items = list;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int pos) {
		// The position doubles as the id, so an item's id changes whenever the list order does.
		return pos;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		PicItem picItem = (PicItem) items.get(position);
		// A null item falls through and returns convertView, which may itself be null.
		if (picItem != null) {
			ImageView imageView = new ImageView(
					WeShopDetailPageView.getActivity(pageView));
			// Integer division sets the size: a 720-pixel-wide screen gives 90-by-90 thumbnails.
			imageView.setLayoutParams(new AbsListView.LayoutParams(
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8));
			WeShopDetailPageView.getActivity(pageView).imageLoader.loadImage(
					WeShopDetailPageView.getActivity(pageView), picItem.imageUrl, imageView,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8,
					WeShopDetailPageView.getActivity(pageView).screenWidth / 8, null, 0);
			imageView
					.setOnClickListener(new ThumbnailClickListener(this, picItem));
			view = imageView;
		}
		return view;
	}
}
