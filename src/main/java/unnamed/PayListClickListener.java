/*
 * Starts a PayTask for the activity's order using the clicked item's type. Type 1 starts only
 * after ConnectionChecker passes and shows no progress dialog. Type 2 first shows a loading dialog
 * stored on the activity. Other types do nothing.
 */
package unnamed;

import android.app.ProgressDialog;
import android.view.View;

import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.R;

final class PayListClickListener implements View.OnClickListener {
	private PayListAdapter adapter;
	private int position;

	PayListClickListener(PayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		// The type is read at click time from the stored position.
		switch (((PayListItem) adapter.items.get(position)).type) {
		case 1:
			if (new ConnectionChecker(adapter.activity).check()) {
				new PayTask(adapter.activity, adapter.activity.order, adapter.context,((PayListItem) adapter.items
						.get(position)).type).execute();
			}
			break;
		case 2:
			PaylistActivity.setProgressDialog(adapter.activity, ProgressDialog.show(adapter.activity, "", adapter.activity
					.getString(R.string.loading)));
			new PayTask(adapter.activity, adapter.activity.order, adapter.context,((PayListItem) adapter.items.get(position)).type).execute();
			break;
		}
	}
}
