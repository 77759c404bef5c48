/*
 * A dialog button handler that only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class DetailMessageDismissListener implements DialogInterface.OnClickListener {
    /**
     * The page view passed in is neither stored nor used.
     */
    public DetailMessageDismissListener(WeShopDetailPageView view) {
    }

    /**
     * which button was pressed makes no difference; every click only dismisses
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
