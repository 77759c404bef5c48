/*
 * Handles the count dialog's confirm button. It always dismisses the dialog first, then either
 * starts a CountCheckTask thread, hands the click to a new RangeSelectClickListener, or does
 * nothing more.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MyRange;
import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * 确认购买数量时事件监听
 *
 */
final class CountConfirmListener
	implements View.OnClickListener {

	final CountDialogOpenListener parent;

	CountConfirmListener(
		final CountDialogOpenListener countDialogOpenListener) {
		this.parent = countDialogOpenListener;
	}

	@Override
	public final void onClick(final View v) {
		WeShopOrderSubmitView.getCountDialog(parent.view).dismiss();
		// A recheck needs both a changed count and a positive receiverId. Without a receiver the
		// count is taken as chosen; otherwise the dialog simply closes.
		if (WeShopOrderSubmitView.isCountChanged(parent.view)
				&& WeShopOrderSubmitView.getReceiverId(parent.view) != 0l
				&& WeShopOrderSubmitView.getReceiverId(parent.view) > 0l) {
			// Example: receiverId 5 with countChanged true starts a recheck, while receiverId 5
			// with no change takes neither branch.
			new Thread(new CountCheckTask(this)).start();
		} else if (WeShopOrderSubmitView.getReceiverId(parent.view) <= 0l) {
			// The range is looked up in the dialog by its id and passed along with the dialog and
			// the order view.
			new RangeSelectClickListener(parent.view, WeShopOrderSubmitView.getCountDialog(parent.view), (MyRange) WeShopOrderSubmitView.getCountDialog(parent.view).findViewById(R.id.submit_coupon_range)).onClick(v);
		}
	}
}
