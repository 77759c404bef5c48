/*
 * Reacts to gallery selection. Touch on the activity's root layout is enabled only while the first
 * item is selected, and the next page load starts when the last loaded item is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryItemSelectListener implements AdapterView.OnItemSelectedListener {
	private CListGalleryView gallery;
	private ListPageData data;

	public GalleryItemSelectListener(CListGalleryView gallery, ListPageData data) {
		this.gallery = gallery;
		this.data = data;
	}

	public final void onItemSelected(AdapterView parent, View view, int position, long id) {

		if (position == 0) {
			CListGalleryView.getActivity(this.gallery).rootLayout.setTouchable(true);
		} else {
			CListGalleryView.getActivity(this.gallery).rootLayout.setTouchable(false);
		}
		// selecting the last loaded item starts loading the next page
		if ((this.data.entries.size() * CListGalleryView.getPage(this.gallery)) - 1 == position && CListGalleryView.getPage(this.gallery) < CListGalleryView.getPageCount(this.gallery)) {
			if (!CListGalleryView.isLoading(this.gallery)) {
				// clearOnLoad is false so GalleryUpdateTask appends the new page instead of
				// replacing the lists.
				CListGalleryView.setClearOnLoad(this.gallery, false);
				CListGalleryView.nextPage(this.gallery);
				new Thread(CListGalleryView.getLoadTask(this.gallery)).start();
			}
		}
	}

	public final void onNothingSelected(AdapterView parent) {
	}
}
