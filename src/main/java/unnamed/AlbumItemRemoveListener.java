/*
 * Removes one photo from the album view when its item is clicked. For a type 1 photo it first
 * unchecks every matching path in the gallery selection, then it updates the count text and
 * refreshes the photo grid.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {

	private AlbumImageAdapter adapter;
	private int position;

	AlbumItemRemoveListener(AlbumImageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {

		if (((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.albumView).get(position)).type == 1) {
			// Uncheck the removed photo in the gallery selection
			for (int i = 0; i < WeShopAlbumView.getSelection(adapter.albumView).paths.size(); i++) {
				if ((WeShopAlbumView.getSelection(adapter.albumView).paths.get(i) + "")
						.equals(((AlbumPhoto) WeShopAlbumView.getPhotos(adapter.albumView).get(position)).path)) {
					WeShopAlbumView.getSelection(adapter.albumView).checked.set(i, false);
				}
			}
			WeShopAlbumView.getGalleryAdapter(adapter.albumView).notifyDataSetChanged();
		}
		WeShopAlbumView.getPhotos(adapter.albumView).remove(position);
		// The count comes from the adapter after removal and is one below the new list size: 5
		// entries become 4, and the text reads "3/9".
		WeShopAlbumView.setPhotoCount(adapter.albumView, adapter.getCount());
		WeShopAlbumView.getCountView(adapter.albumView).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getPhotoAdapter(adapter.albumView).notifyDataSetChanged();
	}

}
