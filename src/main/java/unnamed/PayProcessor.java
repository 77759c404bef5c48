/*
 * Both public methods look up the screen's handler and pass it to start. Start calls
 * Initialize.pay on a new thread and sends the result to that handler as a Message whose what is
 * the given code and whose obj is the result.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.WeShopPayActivity;

import com.hxcr.umspay.activity.Initialize;

/**
 * Hands a pay order to the secure-pay plug-in and posts its answer ("resultStatus={..};...") to the
 * screen's handler as message what.
 */
public class PayProcessor
{
    public boolean process(String data, String orderId, int what, WeShopPayActivity activity)
    {
        return start(data, what, activity, WeShopPayActivity.getHandler(activity));
    }

    public boolean pay(String orderNo, ActionItem order, int what, PaylistActivity activity)
    {
        return start(orderNo, what, activity, PaylistActivity.getHandler(activity));
    }

    private boolean start(final String data, final int what, Activity activity, final Handler handler)
    {
        // Null or empty data returns false and starts no thread.
        if (data == null || data.equals(""))
            return false;
        new Thread()
        {
            public void run()
            {
                handler.sendMessage(handler.obtainMessage(what, Initialize.pay(data)));
            }
        }.start();
        return true;
    }
}
