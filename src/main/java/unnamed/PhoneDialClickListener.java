/*
 * Opens the dialer with the shop's phone number filled in when the view is clicked; an empty
 * number makes the click do nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3613581.view.WeShopAroundDetailView;

public final class PhoneDialClickListener implements View.OnClickListener {

	private WeShopAroundDetailView detailView;
	private ShopDetailInfo info;

	public PhoneDialClickListener(WeShopAroundDetailView detailView, ShopDetailInfo info) {
		this.detailView = detailView;
		this.info = info;
	}

	@Override
	public final void onClick(View arg0) {
		if (!info.phone.equals("")) {
			// ACTION_DIAL only fills in the number; the user still places the call.
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+info.phone));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			WeShopAroundDetailView.getActivity(detailView).startActivity(intent);
		}

	}

}
