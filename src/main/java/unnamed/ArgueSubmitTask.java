/*
 * Background job that posts the user's argue message for an order to the server and closes the
 * activity on success. It reads the order's action parameters and the typed message from the
 * activity, builds the request URL, and parses the returned StatusInfo element. It then dismisses
 * the progress dialog that ArgueSubmitListener showed, before branching on the status.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
implements Runnable
{
	private ArgueSubmitListener owner;

	ArgueSubmitTask(ArgueSubmitListener listener)
	{
		this.owner = listener;
	}

	public final void run()
	{
		try
		{
			WeShopArgueActivity activity = this.owner.activity;
			String params = WeShopArgueActivity.getOrderInfo(this.owner.activity).actionParam;
			String message = WeShopArgueActivity.getMessageInput(this.owner.activity).getText().toString();
			// Only the message is URL-encoded; params is appended as is, so it must already be a
			// valid query fragment.
			String url = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + UrlConfig.extension + "?" + params + "&msg=" + URLEncoder.encode(message) + UrlConfig.getCommonParams(activity);
			Element element = HttpClient.request(activity, url, 0, true, false);
			final StatusResult status = new StatusResult(element.getChild("StatusInfo"));
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			// A failed status shows the server's message in a toast on the UI thread and leaves
			// the activity open.
			if (!status.success)
			{
				this.owner.activity.runOnUiThread(new Runnable() { public void run() { Toast.makeText(owner.activity, status.message, Toast.LENGTH_SHORT).show(); } });
				return;
			}
			// Result 60235 is set before finish so the caller receives it.
			this.owner.activity.setResult(60235);
			this.owner.activity.finish();
		}
		catch (Exception e)
		{
			// Any exception also dismisses the dialog and shows the generic network error toast.
			e.printStackTrace();
			WeShopArgueActivity.getProgressDialog(this.owner.activity).dismiss();
			this.owner.activity.runOnUiThread(new ToastRunnable(owner.activity, owner.activity.getString(R.string.error_network)));
		}
	}
}
