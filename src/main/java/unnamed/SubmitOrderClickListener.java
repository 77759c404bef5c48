/*
 * Starts order submission from the cart. When the cart info has a receiver, it shows the loading
 * dialog and posts a SubmitCartRunnable to the cart view's handler. Without one, it shows a prompt
 * asking for a receiver address.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 提交订单点击事件监听器
 */
public final class SubmitOrderClickListener implements
                                            android.view.View.OnClickListener
{

    /**
     * Package-visible so the submission runnables reach the cart view through this listener.
     */
    final WeShopOrderCartView cartView;                 // 购物车视图对象

    /**
     * 构造方法
     * @param cartView 购物车视图对象
     */
    public SubmitOrderClickListener(WeShopOrderCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public void onClick(View view)
    {

        // 判断是否有选择的收货地址
        if (WeShopOrderCartView.getCartInfo(this.cartView).receiver != null)
        {

            // 打开加载对话框
            WeShopOrderCartView.getLoadingDialog(this.cartView).show();

            // 提交购物车信息到服务器
            WeShopOrderCartView.getHandler(this.cartView).post(new SubmitCartRunnable(
                    this));
        }
        else
        {
            WeShopOrderCartView.showMessage(this.cartView,
                                    WeShopOrderCartView.getActivity(this.cartView),
                                    "请填写收货地址！");
        }
    }
}
