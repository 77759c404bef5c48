/*
 * Dialog button handler that runs PayCheckTask on a new thread, passing along the clicked dialog
 * so the success path can dismiss it. The index becomes the ResultCode extra later.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.WeShopPayActivity;

public final class PayCheckClickListener
implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int index;

	public PayCheckClickListener(WeShopPayActivity paramWeShopPayActivity, int paramInt)
	{
		this.activity = paramWeShopPayActivity;
		this.index = paramInt;
	}

	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		new Thread(new PayCheckTask(this, paramDialogInterface)).start();
	}
}
