/*
 * Click handler that closes the argue screen by finishing the given WeShopArgueActivity, without
 * setting any result here.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.WeShopArgueActivity;

public final class ArgueCloseListener
implements View.OnClickListener
{
	private WeShopArgueActivity activity;

	public ArgueCloseListener(WeShopArgueActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		this.activity.finish();
	}
}
