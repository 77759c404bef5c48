/*
 * Drives a gallery back and forth by itself. Each pass of an endless loop sleeps, reads the
 * selected position, clears the page's manual-scroll flag and steps one item in the current
 * direction. The direction is the page's scrolling-back flag, which this loop flips when the
 * selected index is at the first or last product picture.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class AutoScrollRunnable implements Runnable {
	private WeShopDetailPageView pageView;

	public AutoScrollRunnable(WeShopDetailPageView view) {
		pageView = view;
	}

	@Override
	public final void run() {
		// Loops, stepping the gallery every three seconds, until the thread is interrupted.
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
				return;
			}
			// The position is read before stepping. With 5 pictures, a pass that starts on index 4
			// still calls scrollNext and then flips the direction, so the flip depends on where
			// the gallery was, not where it lands.
			int selectedItemPosition = WeShopDetailPageView.getGallery(this.pageView)
					.getSelectedItemPosition();
			WeShopDetailPageView.setManualScroll(this.pageView, false);
			// scroll back and forth, turning around at either end
			if (WeShopDetailPageView.isScrollingBack(this.pageView)) {
				WeShopDetailPageView.getGallery(this.pageView).scrollPrevious();
				if (selectedItemPosition <= 0) {
					WeShopDetailPageView.setScrollingBack(this.pageView,
							!WeShopDetailPageView.isScrollingBack(this.pageView));
				}
				continue;
			}
			WeShopDetailPageView.getGallery(this.pageView).scrollNext();
			if (selectedItemPosition >= WeShopDetailPageView
					.getDetailInfo(this.pageView).product.pictures.size() - 1) {
				WeShopDetailPageView.setScrollingBack(this.pageView,
						!WeShopDetailPageView.isScrollingBack(this.pageView));
			}
		}
	}
}
