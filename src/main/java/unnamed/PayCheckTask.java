/*
 * Background job that asks the server whether the current payment is complete and posts the
 * outcome to the activity's handler. The URL carries the TID, the TIDs string and the common
 * parameters. PayCheckSuccessTask is posted only when the parsed response reports both a
 * successful status and paid; otherwise PayCheckFailTask is posted.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.WeShopPayActivity;

final class PayCheckTask
implements Runnable
{
	final PayCheckClickListener owner;
	final DialogInterface dialog;

	PayCheckTask(PayCheckClickListener paramPayCheckClickListener, DialogInterface paramDialogInterface)
	{
		this.owner = paramPayCheckClickListener;
		this.dialog = paramDialogInterface;
	}

	public final void run()
	{
		try
		{
			WeShopPayActivity localWeShopPayActivity = this.owner.activity;
			long l = WeShopPayActivity.getTid(this.owner.activity);
			String str1 = WeShopPayActivity.getTids(this.owner.activity);
			String str2 = UrlConfig.getServerUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + UrlConfig.extension + "?TID=" + l + "&TIDs=" + str1 + UrlConfig.getCommonParams(localWeShopPayActivity);
			Element localElement = HttpClient.request(localWeShopPayActivity, str2, 0, true, false);
			PayCheckResult localPayCheckResult = new PayCheckResult(localElement);
			if ((localPayCheckResult.status.success) && (localPayCheckResult.paid))
			{
				WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckSuccessTask(this));
				return;
			}
			WeShopPayActivity.getHandler(this.owner.activity).post(new PayCheckFailTask(this));
		}
		catch (Exception localException)
		{
			// On any exception only the stack trace is printed; neither follow-up task is posted.
			localException.printStackTrace();
		}
	}
}
