/*
 * Main-thread handler for payment result messages; only what 1 is acted on, with the raw result
 * string in obj. It hides the progress, cuts out the status code that follows resultStatus=, and
 * picks one of three outcomes: the order_paid_succ message when PayResult returns 1 for the order
 * id, leaving for BaseActivity on {9000}, or a status-specific error string.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

public final class PayResultHandler2 extends Handler
{
	private WeShopPayActivity activity;

	public PayResultHandler2(WeShopPayActivity paramWeShopPayActivity)
	{
		this.activity = paramWeShopPayActivity;
	}

	public final void handleMessage(Message paramMessage)
	{
		try
		{
			String str1 = (String)paramMessage.obj;
			switch (paramMessage.what)
			{
			case 1:
				this.activity.hideProgress();
				try
				{
					// Cut out the "{code}" part that follows resultStatus=
					int i = "resultStatus=".length();
					// Example: for "resultStatus={9000};..." j points at the opening brace, k at
					// the first closing brace after it, and str5 becomes "{9000}"; with no closing
					// brace k is -1 and substring throws into the catch.
					int j = str1.indexOf("resultStatus=") + i;
					int k = str1.indexOf("}", j);
					i = k + 1;
					String str5 = str1.substring(j, i);
					if (new PayResult(str1).getResultCode(WeShopPayActivity.getPayInfo(this.activity).orderId) == 1)
					{
						ApiClient.showMessage(this.activity, this.activity.getString(R.string.common_alert), this.activity.getResources().getString(R.string.order_paid_succ), 17301543);
					}
					else if (str5.equals("{9000}"))
					{
						// Result 60235 is passed back only when the activity was started with
						// request code 60235; any other request code gets result 1.
						if (WeShopPayActivity.getRequestCode(this.activity) != 60235)
							this.activity.setResult(1);
						else
							this.activity.setResult(60235);
						this.activity.finish();
						Intent localIntent = new Intent(this.activity.getBaseContext(), BaseActivity.class);
						ActionItem localActionItem = new ActionItem();
						localActionItem.type = 200003;
						localIntent.putExtra("buyok", true);
						localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.activity));
						localIntent.putExtra("ActionItem", localActionItem);
						this.activity.startActivityForResult(localIntent, 60234);
					}
					else
					{
						String str6 = this.activity.getString(R.string.common_alert);
						// The braces are stripped to build a string resource name, so "{X}" looks
						// up alpay_error_X; an unknown name gives identifier 0, getString throws,
						// and the catch below takes over.
						String str7 = this.activity.getString(this.activity.getResources().getIdentifier("alpay_error_" + str5.substring(1, -1 + str5.length()), "string", this.activity.getPackageName()));
						ApiClient.showMessage(this.activity, str6, str7, 2130837752);
					}
				}
				catch (Exception localException2)
				{
					// Any parsing or lookup failure shows the raw result string in the alert
					// instead.
					localException2.printStackTrace();
					String str4 = this.activity.getString(R.string.common_alert);
					ApiClient.showMessage(this.activity, str4, str1, 2130837752);
				}
			}
			// Runs for every what value after the case 1 handling.
			super.handleMessage(paramMessage);
		}
		catch (Exception localException1)
		{
			localException1.printStackTrace();
		}
	}
}
