/*
 * Background task that asks the server for freight costs once a receiver has been chosen. It
 * builds a GET URL from the server base, the freight path, the configured extension, the cart ids,
 * the receiver's city id and the cart's stored receiver id. It sends the URL through HttpClient,
 * wraps the reply in a FreightResult and posts a FreightResultRunnable to the cart view's handler,
 * so the result is applied on that handler's thread.
 */
package unnamed;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopOrderCartView;

final class FreightCalcRunnable implements Runnable
{

    /**
     * Package-visible so FreightResultRunnable can reach the cart view through this field.
     */
    final ReceiverResultListener listener;          // 收件人结果监听器

    private ReceiverInfo receiver;                  // 收件人信息对象

    /**
     * 构造方法
     * @param listener 收件人结果监听器
     * @param receiver 收件人对象
     */
    FreightCalcRunnable(ReceiverResultListener listener,
                        ReceiverInfo receiver)
    {
        this.listener = listener;
        this.receiver = receiver;
    }

    @Override
    public void run()
    {

        try
        {

            // 获取基础活动对象
            BaseActivity weShopOrderCartActivity = WeShopOrderCartView.getActivity(this.listener.cartView);

            // 获取购物车拼接String
            String cartId = WeShopOrderCartView.getCartIds(this.listener.cartView);

            // 获取城市id
            int cityId = this.receiver.cityId;

            // 获取收货人id
            long receiverId = WeShopOrderCartView.getReceiverId(this.listener.cartView);

            String weshop = "/weshop/order/WsOrderCartYunfeiCalculator.";
            String format = UrlConfig.extension;

            String token = "";
            String serverUrl = UrlConfig.getServerUrl(weShopOrderCartActivity, token);

            String path = serverUrl + weshop +
                        format + "?&cartId=" + cartId +
                        "&cityId=" + cityId + "&receiverId=" +
                        receiverId +
                        UrlConfig.getCommonParams(weShopOrderCartActivity);

            FreightResult result = new FreightResult(
                    HttpClient.request(weShopOrderCartActivity,
                                          path, 0, true, false));

            WeShopOrderCartView.getHandler(this.listener.cartView).post(
                    new FreightResultRunnable(this, result));

        }
        catch (Exception e)
        {
            // On any failure nothing is posted, so the cart keeps its previous freight labels and
            // payable text.
            e.printStackTrace();
        }
    }
}
