/*
 * Starts payment for the option at a fixed row position, choosing the preparation by the item's
 * type code. Type 1 runs PayOrderTask only after ConnectionChecker passes. Types 2 to 4 first show
 * a progress dialog stored on the activity. Type 5 asks isPayReady and either starts the task
 * behind a loading dialog or shows the pay dialog. Other type codes do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

final class PayItemClickListener implements View.OnClickListener {
	private PayItemAdapter adapter;
	private int position;

	PayItemClickListener(PayItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The item is read when the click happens, so it reflects what the list holds at that
		// moment.
		switch (((PayItem) adapter.items.get(position)).type) {
		case 1:
			// Type 1 shows no progress dialog here; if the check fails, no order is requested.
			if (new ConnectionChecker(adapter.activity).check()) {
				new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context,
						((PayItem) adapter.items.get(position)).type).execute();
			}
			break;
		case 2:
			WeShopPayActivity.setProgressDialog(adapter.activity,
					ProgressDialog.show(adapter.activity, "", adapter.activity
							.getString(R.string.loading)));
			new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context,
				((PayItem) adapter.items.get(position)).type).execute();
			break;
		case 3:
			WeShopPayActivity.setProgressDialog(adapter.activity,
					ProgressDialog.show(adapter.activity, "", adapter.activity
					.getString(R.string.startingapp)));
			new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context,
					((PayItem) adapter.items.get(position)).type).execute();
			break;
		case 4:
			WeShopPayActivity.setProgressDialog(adapter.activity,
					ProgressDialog.show(adapter.activity, "", adapter.activity
					.getString(R.string.startingapp)));
			new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context,
					((PayItem) adapter.items.get(position)).type).execute();
			break;
		case 5:
			// The dialog from createDialog is stored first. On the ready path it is then replaced
			// by the loading dialog, so the stored reference ends up pointing at the loading
			// dialog.
			WeShopPayActivity.setProgressDialog(adapter.activity,
					WeShopPayActivity.createDialog(adapter.activity, adapter.activity, adapter.activity
							.getString(R.string.download_swipepay)));
			if (WeShopPayActivity.isPayReady(adapter.activity)) {
				WeShopPayActivity.setProgressDialog(adapter.activity,
						ProgressDialog.show(adapter.activity, "", adapter.activity.getString(R.string.loading)));
				new PayOrderTask(adapter.activity, WeShopPayActivity.getTids(adapter.activity), WeShopPayActivity.getTid(adapter.activity), adapter.context,
						((PayItem) adapter.items.get(position)).type).execute();
			}
			else {
				adapter.activity.showPayDialog();
			}
			break;
		}
	}
}
