/*
 * Click handler that first shows the activity's progress dialog, then starts ArgueSubmitTask on a
 * new thread so the network request stays off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.WeShopArgueActivity;

public final class ArgueSubmitListener
implements View.OnClickListener
{
	final WeShopArgueActivity activity;

	public ArgueSubmitListener(WeShopArgueActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
