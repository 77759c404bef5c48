/*
 * Sets its gallery's entry in the page's touch state list to true on down or move and to false on
 * up, leaving it unchanged for other actions such as cancel. It returns false, so the gallery
 * still handles the event itself.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3613581.component.ModulePageLayout;

final class GalleryTouchListener implements View.OnTouchListener {
	private GalleryLayout gallery;
	
	GalleryTouchListener(GalleryLayout gallery, ModulePageLayout page) {
		this.gallery = gallery;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN
				|| event.getAction() == MotionEvent.ACTION_MOVE) {
			ModulePageLayout.getTouchStates(this.gallery.layout).set(this.gallery.index, true);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ModulePageLayout.getTouchStates(this.gallery.layout).set(this.gallery.index, false);
		}
		return false;
	}
}
