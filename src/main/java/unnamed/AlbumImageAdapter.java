/*
 * Feeds the album view's photo list to an adapter view, one inflated item per photo, and wires
 * each item to remove its photo when clicked. Only photos of type 1 get an image loaded from their
 * path.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3613581.view.WeShopAlbumView;

public final class AlbumImageAdapter extends BaseAdapter {

	final WeShopAlbumView albumView;
	
	public AlbumImageAdapter(WeShopAlbumView figView) {
		super();
		this.albumView = figView;
	}

	@Override
	public final Object getItem(int position) {
		return WeShopAlbumView.getPhotos(albumView).get(position);
	}

	@Override
	public final int getCount() {
		// Leaves out the last list entry, so positions run from 0 to size minus two; with 4
		// entries, 3 items show.
		return (WeShopAlbumView.getPhotos(albumView).size() - 1);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView photoView = null;
		AlbumPhoto photo = (AlbumPhoto) WeShopAlbumView.getPhotos(albumView).get(position);
		if (photo != null) {
			View shareImageItemView;
			// A recycled view with no tag is inflated again, since the tag is what holds its
			// ImageView.
			if ((convertView == null) || (convertView.getTag() == null)) {
				shareImageItemView = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(2130903213, null);
				photoView = (ImageView) shareImageItemView.findViewById(2131361890);
				shareImageItemView.setTag(photoView);
			} else {
				shareImageItemView = convertView;
				photoView = (ImageView) convertView.getTag();
			}
			if (photo.type == 1) {
				WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), photo.path
						+ "", photoView, null, 0, 0, null, 5);
			}
			// The listener is set on every bind, so it carries the position this view now shows.
			shareImageItemView.setOnClickListener(new AlbumItemRemoveListener(this, position));
			return shareImageItemView;
		}
		return convertView;
	}

}
