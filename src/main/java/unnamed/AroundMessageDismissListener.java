/*
 * Closes the dialog whose button was tapped, whichever button it was; the nearby-shops view passed
 * in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class AroundMessageDismissListener implements DialogInterface.OnClickListener {
    public AroundMessageDismissListener(WeShopAroundView weShopAroundView) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
