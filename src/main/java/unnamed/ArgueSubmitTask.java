package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
implements Runnable
{
	private ArgueSubmitListener owner;

	ArgueSubmitTask(ArgueSubmitListener paramArgueSubmitListener)
	{
		this.owner = paramArgueSubmitListener;
	}

	public final void run()
	{
		try
		{
			WeShopArgueActivity localWeShopArgueActivity = this.owner.activity;
			String str1 = WeShopArgueActivity.getOrderInfo(this.owner.activity).actionParam;
			String str2 = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
			// params is appended as given. Only the message text passes through URLEncoder, which
			// uses the platform default charset.
			String str3 = UrlConfig.getServerUrl(localWeShopArgueActivity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.extension + "?" + str1 + "&msg=" + URLEncoder.encode(str2) + UrlConfig.getCommonParams(localWeShopArgueActivity);
			Element localElement = HttpClient.request(localWeShopArgueActivity, str3, 0, true, false);
			final StatusResult localStatusResult = new StatusResult(localElement.getChild("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			// On failure the server message is shown and the screen stays open. On success the
			// caller receives 60235.
			if (!localStatusResult.success)
			{
				this.owner.activity.runOnUiThread(new Runnable() { public void run() { Toast.makeText(owner.activity, localStatusResult.message, Toast.LENGTH_SHORT).show(); } });
				return;
			}
			this.owner.activity.setResult(60235);
			this.owner.activity.finish();
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new Runnable() { public void run() { Toast.makeText(owner.activity, R.string.error_network, Toast.LENGTH_SHORT).show(); } });
		}
	}
}
