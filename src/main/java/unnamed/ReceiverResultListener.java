/*
 * Handles the result of the screens opened with request code 60234. When the result code is 10002
 * or 10003 and the returned intent carries a ReceiverInfo, it shows the receiver views and writes
 * the receiver line and full address. It then stores the receiver id on the cart view. It starts a
 * FreightCalcRunnable on a new thread only when that id differs from the last one recorded.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 收货人结果监听器
 */
public final class ReceiverResultListener implements ActivityResultListener
{

    /**
     * Package-visible so FreightCalcRunnable and FreightResultRunnable reach the cart view through
     * this listener.
     */
    final WeShopOrderCartView cartView;     // 购物车视图对象

    /**
     * 构造方法
     * @param cartView 购物车视图对象
     */
    public ReceiverResultListener(WeShopOrderCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent)
    {

        // Other request or result codes are ignored, and the intent is only read inside this
        // check.
        if ((requestCode == 60234) &&
            ((resultCode == 10002) ||
             (resultCode == 10003)))
        {

            // A missing extra leaves every view and stored id unchanged.
            ReceiverInfo receiverInfo = (ReceiverInfo) intent.getSerializableExtra("ReceiverInfo");

            // 判断是否抓到地址
            if (receiverInfo != null)
            {

                // 设置显示各个视图
                WeShopOrderCartView.getReceiverNameView(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getAddressView(this.cartView).setVisibility(View.VISIBLE);
                WeShopOrderCartView.getNoAddressView(this.cartView).setVisibility(View.GONE);

                // 获取资源对象
                Resources resources = WeShopOrderCartView.getActivity(this.cartView).getResources();

                // 获取收货人地址视图文本提示
                String addressHint = resources.getString(
                        R.string.weshop_cart_receiver_info);

                // 判断收货人手机是否不为空
                if (!receiverInfo.mobileNumber.equals(""))
                {

                    // The receiver line prefers the mobile number, then the phone number. Example:
                    // name N with mobile M gives the hint, a space, N, two spaces, then M. With
                    // both numbers empty, the line keeps its previous text.
                    WeShopOrderCartView.getReceiverNameView(this.cartView).setText(
                                                                  addressHint +
                                                                  " " +
                                                                  receiverInfo.receiverName +
                                                                  "  " +
                                                                  receiverInfo.mobileNumber);
                }
                else
                {

                    // 判断收货人电话是否不为空
                    if (!receiverInfo.phoneNumber.equals(""))
                    {

                        // 为收货人地址控件设置提示文本信息
                        WeShopOrderCartView.getReceiverNameView(this.cartView).setText(
                                                                      addressHint +
                                                                      " " +
                                                                      receiverInfo.receiverName +
                                                                      "  " +
                                                                      receiverInfo.phoneNumber);

                    }
                }

                // 为具体地址控件设置地址
                WeShopOrderCartView.getAddressView(this.cartView).setText(
                                                              receiverInfo.fullAddress);

                // 为当前地址设置收货人id
                WeShopOrderCartView.setReceiverId(this.cartView,
                        receiverInfo.id);

                // 判断当前收货人Id是否不等于上个收货人的id
                if (WeShopOrderCartView.getLastReceiverId(this.cartView) != receiverInfo.id)
                {

                    // 为当前收货人Id赋值
                    WeShopOrderCartView.setLastReceiverId(this.cartView,
                            receiverInfo.id);

                    // 开启运费计算线程
                    Thread thread = new Thread(
                            new FreightCalcRunnable(
                                    this, receiverInfo));
                    // Freight is recalculated only when the receiver id changes, so picking the
                    // same receiver again keeps the current freight; the receiver id itself is
                    // stored on every accepted result above.
                    thread.start();

                }
            }
        }
    }
}
