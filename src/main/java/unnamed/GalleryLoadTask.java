/*
 * Runnable that fetches the current page for the gallery's action off the UI thread and stores it
 * on the gallery. Success goes to showData, while a failed status and an exception are posted on
 * the gallery's handler as PostLoadUiRunnable and LoadErrorRunnable.
 */
package unnamed;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryLoadTask implements Runnable {
	final CListGalleryView gallery;

	public GalleryLoadTask(CListGalleryView gallery) {
		this.gallery = gallery;
	}

	public final void run() {
		// Set before the request so GalleryItemSelectListener does not start a second load
		// meanwhile.
		CListGalleryView.setLoading(this.gallery, true);
		try {
			CListGalleryView.setData(this.gallery, ApiClient.fetchListPage(CListGalleryView.getActivity(this.gallery), CListGalleryView.getAction(this.gallery), "", CListGalleryView.getPage(this.gallery), 0, CListGalleryView.getRequestExtra(this.gallery)));
			CListGalleryView.setFirstLoad(this.gallery, false);
			// The dialog is dismissed before the status check, on success and failure alike.
			CListGalleryView.getProgressDialog(this.gallery).dismiss();
			if (CListGalleryView.getData(this.gallery).status.success) {
				CListGalleryView.showData(this.gallery);
				return;
			}
			this.gallery.handler.post(new PostLoadUiRunnable(this, CListGalleryView.getData(this.gallery).status, CListGalleryView.getData(this.gallery).status.message));
			return;
		} catch (Exception error) {
			CListGalleryView.getProgressDialog(this.gallery).dismiss();
			// The exception path clears the loading flag itself before the error dialog is posted.
			CListGalleryView.setLoading(this.gallery, false);
			this.gallery.handler.post(new LoadErrorRunnable(this, error));
		}
	}
}
