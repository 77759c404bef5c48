/*
 * Runs the action item stored in the cart info when the bound view is tapped, passing the cart
 * view's activity and null as the last argument to ActionDispatcher.startAction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 购物车动作项点击监听器
 */
public final class CartActionClickListener implements android.view.View.OnClickListener
{

    private WeShopOrderCartView weShopOrderCartView;    // 购物车视图对象

    /**
     * 构造方法
     * @param weShopOrderCartView 购物车视图对象
     */
    public CartActionClickListener(WeShopOrderCartView weShopOrderCartView)
    {
        this.weShopOrderCartView = weShopOrderCartView;
    }

    @Override
    public void onClick(View view)
    {

        // 执行购物车信息中的动作项
        ActionDispatcher.startAction(
                WeShopOrderCartView.getActivity(this.weShopOrderCartView),
                WeShopOrderCartView.getCartInfo(this.weShopOrderCartView).action,
                null);

    }
}
