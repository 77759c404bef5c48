/*
 * Applies a CheckResult on the UI thread after CountCheckTask fetched it. Success stores the
 * result, the discount and the freight on the order view and, if the count had changed, recomputes
 * and shows the total and commits the count. Failure only shows the message.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 处理计算结果并刷新总价
 *
 */
final class CountCheckPoster implements Runnable {

	/**
	 * task.parent.parent.view reaches the order view: the check task's parent is the confirm
	 * listener, and that listener's parent is the dialog open listener.
	 */
	private CountCheckTask task;
	private CheckResult result;

	CountCheckPoster(
		final CountCheckTask countCheckTask,
		final CheckResult checkResult) {
		this.task = countCheckTask;
		this.result = checkResult;
	}

	/**
	 * Runs on the UI thread. On failure it shows the status message and keeps the old discount,
	 * freight and count.
	 */
	@Override
	public final void run() {
		if (result.status.success) {
			WeShopOrderSubmitView.setCheckResult(task.parent.parent.view, result);
			// The discount applies only when at least one coupon counts and its value is
			// non-empty; otherwise it is 0.
			if (result.couponResult.count > 0
					&& result.couponResult.discount != null
					&& result.couponResult.discount.value != null
					&& !result.couponResult.discount.value.equals("")) {
				WeShopOrderSubmitView.setDiscount(task.parent.parent.view,
						Double.parseDouble(
								result.couponResult.discount.value));
			} else {
				WeShopOrderSubmitView.setDiscount(task.parent.parent.view, 0d);
			}
			// freight.value is assumed to be non-null whenever freight exists. An empty value
			// counts as 0.
			if (result.freightResult != null
					&& result.freightResult.freight != null
					&& !result.freightResult.freight.value.equals("")) {
				WeShopOrderSubmitView.setFreight(task.parent.parent.view,
						Double.parseDouble(
								result.freightResult.freight.value));
			} else {
				WeShopOrderSubmitView.setFreight(task.parent.parent.view, 0d);
			}

			// The selected count is committed to buyCount only after this recompute. Example:
			// price 20, count 4, discount 10, freight 6 gives 76.00.
			if (WeShopOrderSubmitView.isCountChanged(task.parent.parent.view)) {
				// Cleared first, so a later result for the same change no longer recomputes the
				// total.
				WeShopOrderSubmitView.setCountChanged(task.parent.parent.view, false);
				// Discount and freight were set just above, so the total uses this result's
				// values, not the previous ones.
				WeShopOrderSubmitView.setTotalPrice(task.parent.parent.view,
					Double.parseDouble(WeShopOrderSubmitView.getSkuInfo(task.parent.parent.view)
						.price.value)
					* WeShopOrderSubmitView.getSelectedCount(task.parent.parent.view)
					- WeShopOrderSubmitView.getDiscount(task.parent.parent.view)
					+ WeShopOrderSubmitView.getFreight(task.parent.parent.view));
				// "%.2f" follows the default locale, so the decimal mark may be a comma. 76.0
				// shows as 76.00 after the prefix.
				WeShopOrderSubmitView.getTotalText(task.parent.parent.view)
					.setText(WeShopOrderSubmitView.getTotalPrefix(task.parent.parent.view)
					+ String.format("%.2f",
						Double.valueOf(WeShopOrderSubmitView.getTotalPrice(task.parent.parent.view))));
				// Because buyCount is committed here, the next opening of the dialog resets the
				// selected count and the range to this count.
				WeShopOrderSubmitView.getSkuInfo(task.parent.parent.view).buyCount =
						WeShopOrderSubmitView.getSelectedCount(task.parent.parent.view);
				WeShopOrderSubmitView.getCountText(task.parent.parent.view)
					.setText("" + WeShopOrderSubmitView.getSelectedCount(task.parent.parent.view));
			}

		} else {
			// Nothing is cleared on failure, so countChanged stays true and the next confirm with
			// a receiver asks again.
			WeShopOrderSubmitView.showMessage(task.parent.parent.view,
					WeShopOrderSubmitView.getActivity(task.parent.parent.view),
					result.status.message);
		}
	}
}
