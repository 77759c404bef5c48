/*
 * Sends the accept request for one coupon log id from whatever thread runs it, then reports back
 * through the coupon activity's handler. A success status sends message 1, which CouponHandler
 * turns into a refresh. An exception posts a network-error toast. A status that is not a success
 * does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3613581.MyCouponActivity;
import cn.zhui.client3613581.R;

/**
 * <pre>
 * 类用途：接受优惠券的任务类
 * </pre>
 */
public final class AcceptCouponTask implements Runnable {
    private int logId;
    private MyCouponActivity activity;

    public AcceptCouponTask(MyCouponActivity activity, int logId) {
        this.activity = activity;
        this.logId = logId;
    }

    @Override
    public final void run() {
        try {
            final Context context = MyCouponActivity.getContext(activity);
            final String subUrl = "/weshop/coupon/WsAcceptCoupon.json?logId=" + logId;
            final String url = UrlConfig.getServerUrl(context, "") + subUrl + UrlConfig.getCommonParams(context);
            // Only the StatusInfo child of the response is read, and its success flag decides
            // whether the list refreshes.
            final StatusResult result = new StatusResult(HttpClient.request(context, url, 0, true, false).getChild("StatusInfo"));
            if (result.success) {
                final Message msg = new Message();
                msg.what = 1;
                MyCouponActivity.getHandler(activity).sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The toast goes through the handler so it is shown on the handler's thread and not on
            // the worker running this task.
            MyCouponActivity.getHandler(activity).post(new ToastRunnable(MyCouponActivity.getContext(activity), MyCouponActivity.getContext(activity).getString(R.string.error_network)));
        }
    }
}
