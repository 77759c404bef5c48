/*
 * OK handler of the return-home dialog. It sets result 1, starts BaseActivity for result with
 * buyok false, the activity's toUID and an ActionItem of type 200003, then finishes the pay
 * activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.WeShopPayActivity;

final class PayResultReturnListener
implements DialogInterface.OnClickListener
{
	private PayConfirmListener owner;

	PayResultReturnListener(PayConfirmListener paramPayConfirmListener)
	{
		this.owner = paramPayConfirmListener;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		this.owner.activity.setResult(1);
		// Unlike the success paths, finish comes after startActivityForResult and no ResultCode
		// extra is added.
		Intent localIntent = new Intent(this.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.type = 200003;
		localIntent.putExtra("buyok", false);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		this.owner.activity.startActivityForResult(localIntent, 60234);
		this.owner.activity.finish();
	}
}
