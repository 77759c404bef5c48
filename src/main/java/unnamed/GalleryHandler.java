/*
 * Handler for the gallery that ignores its constructor argument and passes every message to the
 * base Handler unchanged.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3613581.view.CListGalleryView;

public final class GalleryHandler extends Handler {

	public GalleryHandler(CListGalleryView gallery) {
	}

	public final void handleMessage(Message message) {
		super.handleMessage(message);
	}
}
