/*
 * Submits the cart as an order and routes the user onward. It first passes each non-empty seller
 * comment and each selected coupon to the cart view's append methods. It then builds one GET URL
 * from the cart ids, the parameter strings read back from the view, the receiver id and the order
 * identity, and sends it through HttpClient. On success it sets activity result 10009 and opens
 * either WeShopPayActivity or BaseActivity under request code 60234. A server refusal posts
 * SubmitResultRunnable, and an exception posts a network-error message.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;
import cn.zhui.client3613581.view.WeShopOrderCartView;

import java.net.URLEncoder;

final class SubmitOrderRunnable implements Runnable
{

    /**
     * Package-visible so SubmitResultRunnable reaches the cart view through it.
     */
    final SubmitCartRunnable submitter;                 // 订单任务对象

    /**
     * 构造方法
     * @param runnable 提交订单任务对象
     */
    SubmitOrderRunnable(SubmitCartRunnable runnable)
    {
        this.submitter = runnable;
    }

    @Override
    public void run()
    {
        try
        {

            // 遍历该购物车下所有卖家留言
            for (int i = 0; i < this.submitter.clickListener.cartView.sellerComments.size(); i++)
            {

                // Comments with empty content are skipped; others become
                // "&sellerComment_<shopId>=<encoded text>". Example: shop 7 with "fast please"
                // adds "&sellerComment_7=fast+please", since URLEncoder.encode turns spaces into
                // plus signs.
                if (!this.submitter.clickListener.cartView.sellerComments.get(i).content.equals(""))
                {

                    // 将每个留言拼接到购物车提交字符串中
                    WeShopOrderCartView.appendSellerComment(this.submitter.clickListener.cartView,
                                            "&sellerComment_" +
                                            this.submitter.clickListener.cartView.sellerComments.get(i).shopId +
                                            "=" +
                                            URLEncoder.encode(
                                                    this.submitter.clickListener.cartView.sellerComments.get(i).content));
                }
            }

            // 遍历已选择的优惠券信息
            for (int i = 0; i < this.submitter.clickListener.cartView.couponSelections.size(); i++)
            {

                // Only selected coupons whose value is not -1 are added, as
                // "&counponId_<position>=<value>"; for example, position 2 with value 15 adds
                // "&counponId_2=15".
                if (this.submitter.clickListener.cartView.couponSelections.get(i).selected)
                {

                    if (this.submitter.clickListener.cartView.couponSelections.get(i).value != -1)
                    {

                        // 将所选优惠券信息拼接到购物车提交字符串中
                        WeShopOrderCartView.appendCoupon(this.submitter.clickListener.cartView,
                                                "&counponId_" +
                                                this.submitter.clickListener.cartView.couponSelections.get(i).position +
                                                "=" +
                                                this.submitter.clickListener.cartView.couponSelections.get(i).value);
                    }
                }
            }

            // 获取基础活动对象
            BaseActivity baseActivity = WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView);

            // 获取商品消费清单
            String cartIds = WeShopOrderCartView.getCartIds(this.submitter.clickListener.cartView);

            // 获取卖家留言String类
            String sellerComments = WeShopOrderCartView.getSellerCommentParams(this.submitter.clickListener.cartView);

            // 获取优惠券String类
            String counpons = WeShopOrderCartView.getCouponParams(this.submitter.clickListener.cartView);

            // 获取收货人id
            long receiverId = WeShopOrderCartView.getReceiverId(this.submitter.clickListener.cartView);

            // 获取订单身份
            String orderIdentity = WeShopOrderCartView.getCartInfo(this.submitter.clickListener.cartView).orderIdentity;

            String path = "/weshop/order/WsOrderCartSubmit.";
            String format = UrlConfig.extension;

            String token = "";
            String serverUrl = UrlConfig.getServerUrl(baseActivity, token);

            // Example: cart ids C, one comment entry and receiver 9 give the base, path and
            // extension followed by "?CartID=C&sellerComment_7=...&ReceiverId=9&OrderIdentity=",
            // then the identity and the common params.
            String getOrderCartSubmitUrl = serverUrl + path + format + "?CartID=" +
                                         cartIds + sellerComments +
                                         counpons +
                                         "&ReceiverId=" + receiverId +
                                         "&OrderIdentity=" +
                                         orderIdentity + UrlConfig.getCommonParams(baseActivity);

            // The loading dialog is closed as soon as the reply is parsed, before success is
            // checked, so it is closed on both the success and refusal paths.
            OrderCartResult orderCartResult = new OrderCartResult(HttpClient.request(baseActivity, getOrderCartSubmitUrl, 0, true, false));

            // 取消购物车加载动画
            WeShopOrderCartView.getLoadingDialog(this.submitter.clickListener.cartView).dismiss();

            // 判断下单是否成功
            if (orderCartResult.status.success)
            {

                // Result 10009 is set with an empty intent before the next activity starts, so the
                // cart activity's caller receives it when the cart activity finishes.
                Intent intent = new Intent();

                // 设置活动结果
                WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView).setResult(
                        10009,
                        intent);

                // 判断是否需要支付
                if (orderCartResult.needPay)
                {

                    // Payment is needed: the pay screen receives the reply's order ids and pay
                    // types; otherwise BaseActivity gets "buyok" true and a type-200003 action
                    // item.
                    Intent payIntent = new Intent(
                            WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView),
                            WeShopPayActivity.class);

                    payIntent.putExtra("TIDs",
                                       orderCartResult.tids);
                    payIntent.putExtra("PayTypeList",
                                       orderCartResult.payTypes);

                    WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView).startActivityForResult(
                            payIntent, 60234);
                }
                else
                {

                    // 打开基础活动
                    Intent baseIntent = new Intent(
                            WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView),
                            BaseActivity.class);

                    ActionItem actionItem = new ActionItem();
                    actionItem.type = 200003;

                    baseIntent.putExtra(
                            "buyok", true);
                    baseIntent.putExtra(
                            "ActionItem", actionItem);

                    WeShopOrderCartView.getActivity(this.submitter.clickListener.cartView).startActivityForResult(
                            baseIntent, 60234);

                }
            }
            else
            {

                // 发布一个无参线程任务
                WeShopOrderCartView.getHandler(this.submitter.clickListener.cartView).post(
                        new SubmitResultRunnable(this, orderCartResult));

            }
        }
        catch (Exception ex)
        {

            // 取消购物车加载动画
            WeShopOrderCartView.getLoadingDialog(this.submitter.clickListener.cartView).dismiss();

            // Any failure closes the dialog and shows a network error.
            ex.printStackTrace();
            // The catch closes the dialog itself because an exception can be thrown before the
            // dismissal that follows the request. The message is posted to the handler, the same
            // route the refusal path uses.
            WeShopOrderCartView.getHandler(this.submitter.clickListener.cartView).post(new Runnable() {
                public void run() {
                    WeShopOrderCartView.showMessage(submitter.clickListener.cartView, WeShopOrderCartView.getActivity(submitter.clickListener.cartView),
                            WeShopOrderCartView.getActivity(submitter.clickListener.cartView).getString(R.string.error_network));
                }
            });
        }
    }
}
