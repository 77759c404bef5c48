/*
 * Handles a pick from the coupon list dialog. Based on the chosen CouponInfo's type, it updates
 * the coupon label and shows or hides the coupon input layout. It then recomputes the total from
 * SKU price times buy count plus freight, and records the coupon id, with -1 meaning none. After
 * any branch the dialog closes and the total text is redrawn with two decimals.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 红包选择事件
 *
 */
public final class CouponSelectListener
	implements AdapterView.OnItemClickListener {

	private WeShopOrderSubmitView submitView;
	private Dialog dialog;

	/**
	 * 构造
	 * @param orderSubmitView 订单界面
	 * @param couponListDialog 红包选择列表
	 */
	public CouponSelectListener(
		final WeShopOrderSubmitView
		orderSubmitView, final Dialog couponListDialog) {
		this.submitView = orderSubmitView;
		this.dialog = couponListDialog;
	}

	@Override
	public final void onItemClick(final AdapterView< ? > parent,
			final View view, final int position, final long id) {
		// Type 1 is a fixed discount taken only when the goods subtotal (price × count, freight
		// excluded) is strictly above the threshold. For example, price 30, count 2, threshold 50
		// and amount 10 give 60 − 10 + freight. With threshold 60 no discount is taken, yet the
		// coupon id is still recorded.
		if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(position)).type == 1) {
			WeShopOrderSubmitView.getCouponText(submitView).
				setText(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).
						coupons.get(position)).amount.value
						+ WeShopOrderSubmitView.getActivity(submitView).getResources().
						getString(R.string.order_submit_payzb));
			WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.GONE);

			// parseDouble throws NumberFormatException on a non-numeric value, and by then the
			// coupon label has already changed.
			if (Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(submitView).price.value)
					* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
					> Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView)
							.coupons.get(position)).threshold.value)) {
				WeShopOrderSubmitView.setTotalPrice(submitView,
					Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(submitView).price.value)
					* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
					- Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView)
							.coupons.get(position)).amount.value)
					+ WeShopOrderSubmitView.getFreight(submitView));
			} else {
				WeShopOrderSubmitView.setTotalPrice(submitView,
					Double.parseDouble(
						WeShopOrderSubmitView.getSkuInfo(submitView).price.value)
					* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
					+ WeShopOrderSubmitView.getFreight(submitView));
			}
			WeShopOrderSubmitView.setCouponId(submitView, ((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView)
					.coupons.get(position)).id);
		} else if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(position)).type == 3) {
			// Type 3 takes the amount off subtotal plus freight, with zero as the lowest total.
			// For subtotal 60 and freight 8, amount 80 gives 0 and amount 20 gives 48. An amount
			// of exactly 68 falls to the else branch and also yields 0.
			WeShopOrderSubmitView.getCouponText(submitView).
				setText(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).
						coupons.get(position)).amount.value
						+ WeShopOrderSubmitView.getActivity(submitView).getResources().
						getString(R.string.order_submit_paywb));
			WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.GONE);

			WeShopOrderSubmitView.setCouponId(submitView, ((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).
					coupons.get(position)).id);

			if (Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).
					coupons.get(position)).amount.value)
					> (Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(submitView).price.value))
					* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
					+ WeShopOrderSubmitView.getFreight(submitView)) {
				WeShopOrderSubmitView.setTotalPrice(submitView, 0.0);
			} else {
				WeShopOrderSubmitView.setTotalPrice(submitView,
					Double.parseDouble(
						WeShopOrderSubmitView.getSkuInfo(submitView).price.value)
					* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
					- Double.parseDouble(((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView)
						.coupons.get(position)).amount.value)
					+ WeShopOrderSubmitView.getFreight(submitView));
			}

		} else if (((CouponInfo) WeShopOrderSubmitView.getOrderInfo(submitView).coupons.get(position)).type == 0) {
			// Type 0 means no coupon: the input layout is shown and the total subtracts the view's
			// separate discount value. Coupon id -1 makes SubmitOrderTask send no couponId.
			WeShopOrderSubmitView.getCouponText(submitView).setText(WeShopOrderSubmitView.getActivity(submitView).
					getResources().
					getString(R.string.order_submit_paythb));
			WeShopOrderSubmitView.getCouponLayout(submitView).setVisibility(View.VISIBLE);
			submitView.showCouponInput(submitView.hostContext,
					WeShopOrderSubmitView.getCouponLayout(submitView));
			WeShopOrderSubmitView.setTotalPrice(submitView,
				Double.parseDouble(
					WeShopOrderSubmitView.getSkuInfo(submitView).price.value)
				* WeShopOrderSubmitView.getSkuInfo(submitView).buyCount
				- WeShopOrderSubmitView.getDiscount(submitView)
				+ WeShopOrderSubmitView.getFreight(submitView));
			WeShopOrderSubmitView.setCouponId(submitView, -1);
		}
		// Any other type leaves label, total and coupon id unchanged, but the dialog still closes
		// and the total is redrawn.
		dialog.dismiss();
		WeShopOrderSubmitView.getTotalText(submitView).setText(
			WeShopOrderSubmitView.getTotalPrefix(submitView)
			+ String.format(
				"%.2f", Double.valueOf(WeShopOrderSubmitView.getTotalPrice(submitView))));
	}
}
