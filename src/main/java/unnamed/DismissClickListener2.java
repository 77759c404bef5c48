package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class DismissClickListener2 implements DialogInterface.OnClickListener {
    public DismissClickListener2(WeShopDetailPageView view) {
    }

    /**
     * which button was pressed makes no difference; every click only dismisses
     */
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
