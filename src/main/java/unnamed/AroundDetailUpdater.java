/*
 * Copies the shop info held by the detail view into its widgets: name and title, logo, hours,
 * address, intro, phone, detail page and distance, plus a discount badge. It does nothing when no
 * shop info is set. It changes views, so it belongs on the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopAroundDetailView;

public final class AroundDetailUpdater implements Runnable {

	private WeShopAroundDetailView detailView;

	public AroundDetailUpdater(WeShopAroundDetailView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void run() {
		if (WeShopAroundDetailView.getShopInfo(detailView) != null) {
			// Each string field must be non-null, because equals is called on it; an empty name
			// falls back to a title resource.
			if (!WeShopAroundDetailView.getShopInfo(detailView).name.equals("")) {
				WeShopAroundDetailView.getNameView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).name);
				WeShopAroundDetailView.getActivity(detailView).setTitleText(WeShopAroundDetailView.getShopInfo(detailView).name);
			} else
				WeShopAroundDetailView.getActivity(detailView).setTitle(2131165703);
			// The logo is requested at 70 by 70; an empty URL leaves the logo view as it was.
			if (!WeShopAroundDetailView.getShopInfo(detailView).logoUrl.equals(""))
				WeShopAroundDetailView.getActivity(detailView).imageLoader.loadImage(
						WeShopAroundDetailView.getActivity(detailView),
						WeShopAroundDetailView.getShopInfo(detailView).logoUrl,
						WeShopAroundDetailView.getLogoView(detailView), 70, 70, "", 0);
			// Empty hours still fill the view, with a fixed no-data placeholder after the label,
			// so older text never stays.
			if (!WeShopAroundDetailView.getShopInfo(detailView).businessHours.equals(""))
				WeShopAroundDetailView.getHoursView(detailView)
						.setText(
								"营业时间: "
										+ WeShopAroundDetailView.getShopInfo(detailView).businessHours);
			else
				WeShopAroundDetailView.getHoursView(detailView).setText("营业时间: 暂无");
			// An empty address, intro, detail URL or distance leaves that view unchanged, so any
			// earlier text stays.
			if (!WeShopAroundDetailView.getShopInfo(detailView).address.equals(""))
				WeShopAroundDetailView.getAddressView(detailView).setText(
						WeShopAroundDetailView.getShopInfo(detailView).address);
			if (!WeShopAroundDetailView.getShopInfo(detailView).intro.equals(""))
				WeShopAroundDetailView.getIntroView(detailView).setText(
						WeShopAroundDetailView.getShopInfo(detailView).intro);
			if (!WeShopAroundDetailView.getShopInfo(detailView).phone.equals(""))
				WeShopAroundDetailView.getPhoneView(detailView).setText(
						WeShopAroundDetailView.getShopInfo(detailView).phone);
			else
				WeShopAroundDetailView.getPhoneView(detailView).setText(2131165705);
			if (!WeShopAroundDetailView.getShopInfo(detailView).detailUrl.equals(""))
				WeShopAroundDetailView.getDetailWebView(detailView).loadUrl(WeShopAroundDetailView.getShopInfo(detailView).detailUrl);
			if (!WeShopAroundDetailView.getShopInfo(detailView).distance.equals(""))
				WeShopAroundDetailView.getDistanceView(detailView).setText(WeShopAroundDetailView.getShopInfo(detailView).distance);
			// Show the discount badge only for discounted shops
			switch (WeShopAroundDetailView.getShopInfo(detailView).discountType) {
			case 1:
				WeShopAroundDetailView.getDiscountView(detailView).setText("折");
				WeShopAroundDetailView.getDiscountView(detailView).setBackgroundColor(
						detailView.getResources().getColor(2131230808));
				break;
			default:
				WeShopAroundDetailView.getDiscountView(detailView).setVisibility(View.INVISIBLE);
				break;
			}
		}
	}

}
