/*
 * Refresh callback that hands the gallery's current page data back to its activity through
 * applyPageData, as GalleryUpdateTask also does.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryLoadCallback implements RefreshCallback {
	private CListGalleryView gallery;

	public GalleryLoadCallback(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	@Override
	public final void onRefresh() {
		CListGalleryView.getActivity(this.gallery).applyPageData(CListGalleryView.getData(this.gallery));
	}
}
