/*
 * Opens the phone dialer with the card's telephone number when the telephone row is tapped.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3613581.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
	private MapCardRunnable runnable;

	DialClickListener(MapCardRunnable mapCardRunnable) {
		runnable = mapCardRunnable;
	}

	@Override
	public final void onClick(View v) {
		Uri uri = Uri
				.parse("tel:" + MapCardActivity.getCard(runnable.activity).tel);
		// ACTION_DIAL only fills in the number; the user still has to start the call.
		Intent intent = new Intent(Intent.ACTION_DIAL, uri);
		runnable.activity.startActivity(intent);
	}
}
