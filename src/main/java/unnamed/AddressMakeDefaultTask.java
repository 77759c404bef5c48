/*
 * Does the work behind the set-as-default button. It flags the view's receiver as default and
 * sends the whole receiver with ApiClient.updateReceiver. On success it closes the detail screen
 * with result 10003. On failure it restores the flag and posts AddressDetailErrorRunnable to the
 * view's handler. The progress dialog shown by AddressMakeDefaultClickListener is dismissed on
 * every path.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopReceiverAddressDetailView;

final class AddressMakeDefaultTask implements Runnable {
	/**
	 * The listener that started this task; its view gives the receiver, activity, handler and
	 * progress dialog, all read while the task runs.
	 */
	final AddressMakeDefaultClickListener parent;

	AddressMakeDefaultTask(AddressMakeDefaultClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		// Set before the request, and set back if the update fails or throws.
		boolean wasDefault = WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault;
		WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = true;

		try {
			// A network request, so this runs on the worker thread; the receiver is sent with
			// isDefault already true, together with all its other fields.
			StatusResult status = ApiClient.updateReceiver(
					WeShopReceiverAddressDetailView.getActivity(this.parent.view),
					WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view));

			// A reply without success leaves the screen open, so the user stays on the detail page
			// and sees the server's reason.
			if (!status.success) {
				WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = wasDefault;
				WeShopReceiverAddressDetailView.getHandler(this.parent.view).post(
						new AddressDetailErrorRunnable(this, status));
			} else {
				// Success returns result code 10003 with an empty intent, the same code used after
				// adding an address, and closes the page.
				Intent intent = new Intent();
				WeShopReceiverAddressDetailView.getActivity(this.parent.view)
						.setResult(10003, intent);
				WeShopReceiverAddressDetailView.getActivity(this.parent.view).finish();
			}

			// Dismissed after both outcomes, and in the catch block when an exception occurs.
			WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
		} catch (Exception e) {
			WeShopReceiverAddressDetailView.getReceiverInfo(this.parent.view).isDefault = wasDefault;
			WeShopReceiverAddressDetailView.getProgressDialog(this.parent.view).dismiss();
			e.printStackTrace();
			// A fresh StatusResult carries only the network-error text, so every exception,
			// whatever its cause, shows the same message.
			StatusResult error = new StatusResult();
			error.message = WeShopReceiverAddressDetailView.getActivity(this.parent.view).getString(R.string.error_network);
			WeShopReceiverAddressDetailView.getHandler(this.parent.view).post(new AddressDetailErrorRunnable(this, error));
		}

	}
}
