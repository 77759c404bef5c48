/*
 * Handler bound to the coupon activity. Message code 1 comes from the accept and reject tasks
 * after a successful request and refreshes the activity. Other codes only reach the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3613581.MyCouponActivity;

/**
 * <pre>
 * 类用途：处理消息
 * </pre>
 */
public final class CouponHandler extends Handler{
    private MyCouponActivity activity;

    public CouponHandler(MyCouponActivity activity) {
        this.activity = activity;
    }

    /**
     * 消息处理方法.
     */
    @Override
    public final void handleMessage(Message msg) {
        if (msg.what == 1) {
            MyCouponActivity.refresh(activity);
        }
        super.handleMessage(msg);
    }
}
