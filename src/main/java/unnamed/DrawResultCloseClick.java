/*
 * Click listener that dismisses the dialog it was given and then calls the static
 * MyCouponActivity.refresh with the activity it was given. Both are fixed at construction and
 * never replaced.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * <pre>
 * 类用途：关闭弹出Dialog
 * </pre>
 */
public final class DrawResultCloseClick implements View.OnClickListener{
    /**
     * Closes the dialog and then reloads the coupon list, so closing always shows fresh data.
     */
    private MyCouponActivity activity;
    private Dialog dialog;

    public DrawResultCloseClick(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
        MyCouponActivity.refresh(activity);
    }
}
