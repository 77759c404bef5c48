/*
 * Handles a tap on the cart's address area. It shows the cart's loading dialog first. If the cart
 * has no receiver yet, it opens BaseActivity straight away with a type-211 ActionItem. Otherwise
 * it hands off to FetchReceiverRunnable on a new thread, which fetches the address first. Both
 * paths start the activity with request code 60234, the code ReceiverResultListener checks when
 * the screen returns.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 地址选择点击监听器
 */
public final class AddressSelectClickListener implements
                                              android.view.View.OnClickListener
{

    /**
     * Package-visible so FetchReceiverRunnable can reach the cart view through its owner.
     */
    final WeShopOrderCartView cartView;     // 购物车视图对象

    /**
     * 构造方法
     * @param cartView 购物车视图对象
     */
    public AddressSelectClickListener(WeShopOrderCartView cartView)
    {
        this.cartView = cartView;
    }

    @Override
    public void onClick(View view)
    {

        // 打开加载对话框
        WeShopOrderCartView.getLoadingDialog(this.cartView).show();

        // 判断购物车是否已有收货地址
        if (!WeShopOrderCartView.getCartInfo(this.cartView).hasReceiver)
        {

            Intent intent = new Intent(
                    WeShopOrderCartView.getActivity(this.cartView),
                    BaseActivity.class);

            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);

            ActionItem actionItem = new ActionItem();
            actionItem.type = 211;

            intent.putExtra("ActionItem", actionItem);

            // 打开通用活动选择地址
            WeShopOrderCartView.getActivity(this.cartView).startActivityForResult(
                    intent, 60234);

            // 取消对话框
            WeShopOrderCartView.getLoadingDialog(this.cartView).dismiss();

        }
        else
        {
            // 开启一个抓取收货地址的线程
            Thread thread = new Thread(new FetchReceiverRunnable(
                    this));
            // The loading dialog stays open on this path; FetchReceiverRunnable dismisses it after
            // the fetch, whether the fetch succeeds or throws.
            thread.start();
        }
    }

}
