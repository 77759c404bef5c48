/*
 * Opens the album activity when any picture of the item gallery is tapped. It passes the whole
 * picture list from the page's detail info and sets the isExtends flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.AlbumActivity;
import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class DetailGalleryClickListener implements
		AdapterView.OnItemClickListener {
	private WeShopDetailPageView pageView;

	public DetailGalleryClickListener(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view, int position,
			long id) {
		// Opens the album with every picture of the goods, whichever item was tapped, because the
		// position is not passed along.
		Intent intent = new Intent(WeShopDetailPageView.getActivity(pageView),
				AlbumActivity.class);
		intent.putExtra("isExtends", true);
		// The list is turned into a String array for the extra; an empty list gives an empty
		// array.
		intent.putExtra("piclist", WeShopDetailPageView.getDetailInfo(pageView).product.pictures
				.toArray(new String[0]));
		WeShopDetailPageView.getActivity(pageView).startActivity(intent);
	}
}
