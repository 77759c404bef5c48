/*
 * Click handler that shows an alert asking whether to return home. OK runs
 * PayResultReturnListener; Cancel has a null listener and just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

public final class PayConfirmListener
implements View.OnClickListener
{
	/**
	 * Package-visible so PayResultReturnListener can reach the activity.
	 */
	final WeShopPayActivity activity;

	public PayConfirmListener(WeShopPayActivity paramWeShopPayActivity)
	{
		this.activity = paramWeShopPayActivity;
	}

	public final void onClick(View paramView)
	{
		AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.activity);
		localBuilder.setIcon(R.drawable.sharelist_phone);
		localBuilder.setTitle(R.string.common_alert);
		localBuilder.setMessage(R.string.general_return_to_home);
		localBuilder.setPositiveButton(R.string.common_ok, new PayResultReturnListener(this));
		localBuilder.setNegativeButton(R.string.common_cancel, null);
		localBuilder.show();
	}
}
