/*
 * Merges the most recent page fetched by GalleryLoadTask into the gallery's entry and topic lists
 * and points the gallery at a matching adapter. With clearOnLoad set the lists are emptied first;
 * otherwise a trailing placeholder is dropped and the new page is appended. Tabs are then
 * initialised or updated and the activity receives the page data. The loading flag is cleared
 * last, so the next page can be requested only after all of this.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryUpdateTask implements Runnable {
	private CListGalleryView gallery;

	public GalleryUpdateTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	public final void run() {
		// Set by GalleryImageClickListener for a fresh load and cleared by
		// GalleryItemSelectListener for a next-page load.
		if (CListGalleryView.isClearOnLoad(this.gallery)) {
			CListGalleryView.getEntries(this.gallery).clear();
			CListGalleryView.getTopics(this.gallery).clear();
		} else {
			// drop the trailing placeholders before appending the new page
			if ((CListGalleryView.getEntries(this.gallery).size() > 0) && ((CListGalleryView.getEntries(this.gallery).get(CListGalleryView.getEntries(this.gallery).size() - 1) instanceof EntryPlaceholder))) {
				CListGalleryView.getEntries(this.gallery).remove(CListGalleryView.getEntries(this.gallery).size() - 1);
				// With a single page in total, the adapter is refreshed here so the placeholder
				// disappears at once.
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					BannerAdapter adapter = (BannerAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
			if ((CListGalleryView.getTopics(this.gallery).size() > 0) && ((CListGalleryView.getTopics(this.gallery).get(CListGalleryView.getTopics(this.gallery).size() - 1) instanceof TopicPlaceholder))) {
				CListGalleryView.getTopics(this.gallery).remove(CListGalleryView.getTopics(this.gallery).size() - 1);
				if (CListGalleryView.getPageCount(this.gallery) == 1) {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.images = CListGalleryView.getTopics(this.gallery);
					adapter.notifyDataSetChanged();
				}
			}
		}
		// Both lists empty at this point means a first or cleared load, so tabs are built from
		// scratch; otherwise the existing tabs are updated.
		if ((CListGalleryView.getEntries(this.gallery).size() <= 0) && (CListGalleryView.getTopics(this.gallery).size() <= 0)) {
			this.gallery.initTabs(CListGalleryView.getData(this.gallery).tabs);
		} else {
			CListGalleryView.updateTabs(this.gallery, CListGalleryView.getData(this.gallery).tabs);
		}
		// Entries take priority: topics in the same page are ignored whenever entries is
		// non-empty.
		if (CListGalleryView.getData(this.gallery).entries.size() > 0) {
			for (ListEntry entry : CListGalleryView.getData(this.gallery).entries) {
				CListGalleryView.getEntries(this.gallery).add(entry);
			}
			// Later pages reuse the current adapter. The cast sits in try because the gallery may
			// hold the other adapter type, and that error is ignored. Page 1 gets a new adapter,
			// which reads the lists in its constructor.
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					BannerAdapter adapter = (BannerAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.items = CListGalleryView.getEntries(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception error) {
				}
			} else {
				CListGalleryView.getGallery(this.gallery).setAdapter(new BannerAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
			}
		} else if (CListGalleryView.getData(this.gallery).topics.size() > 0) {
			for (ListTopicEntry topic : CListGalleryView.getData(this.gallery).topics) {
				CListGalleryView.getTopics(this.gallery).add(topic);
			}
			if (CListGalleryView.getPage(this.gallery) > 1) {
				try {
					GalleryImageAdapter adapter = (GalleryImageAdapter) CListGalleryView.getGallery(this.gallery).getAdapter();
					adapter.images = CListGalleryView.getTopics(this.gallery);
					adapter.notifyDataSetChanged();
				} catch (Exception error) {
				}
			} else {
				CListGalleryView.getGallery(this.gallery).setAdapter(new GalleryImageAdapter(this.gallery, CListGalleryView.getActivity(this.gallery)));
			}
		}
		CListGalleryView.getActivity(this.gallery).applyPageData(CListGalleryView.getData(this.gallery));
		// Cleared only after applyPageData, so GalleryItemSelectListener cannot start another load
		// while this page is still being applied.
		CListGalleryView.setLoading(this.gallery, false);
	}
}
