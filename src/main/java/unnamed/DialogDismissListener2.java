package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopAroundView weShopAroundView) {
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
