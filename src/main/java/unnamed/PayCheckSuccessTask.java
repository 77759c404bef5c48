/*
 * Runs on the activity's handler once a payment check reports paid: it dismisses the dialog,
 * finishes the pay activity with result 1 and starts BaseActivity for result.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.WeShopPayActivity;

final class PayCheckSuccessTask
implements Runnable
{
	private PayCheckTask owner;

	PayCheckSuccessTask(PayCheckTask paramPayCheckTask)
	{
		this.owner = paramPayCheckTask;
	}

	public final void run()
	{
		this.owner.dialog.dismiss();
		this.owner.owner.activity.setResult(1);
		this.owner.owner.activity.finish();
		// The intent carries buyok true, the activity's toUID, an ActionItem of type 200003 and
		// the listener's index as ResultCode.
		Intent localIntent = new Intent(this.owner.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200003;
		localIntent.putExtra("buyok", true);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		localIntent.putExtra("ResultCode", this.owner.owner.index);
		this.owner.owner.activity.startActivityForResult(localIntent, 60234);
	}
}
