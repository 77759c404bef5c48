/*
 * Background task started by AddressSelectClickListener when the cart already has a receiver. It
 * fetches the receiver address through ApiClient, then opens BaseActivity with that address and a
 * type-210 ActionItem under request code 60234. The loading dialog that the listener opened is
 * dismissed on both the success path and the exception path, so it does not stay on screen after a
 * failed fetch.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 抓取收货人无参线程任务
 */
final class FetchReceiverRunnable implements Runnable
{

    private AddressSelectClickListener owner;       // 拥有者

    /**
     * 构造方法
     * @param s 拥有者
     */
    FetchReceiverRunnable(AddressSelectClickListener s)
    {
        this.owner = s;
    }

    @Override
    public void run()
    {
        try
        {

            // 抓取收货地址
            ReceiverAddress receiverAddress = ApiClient.fetchReceiverAddress(WeShopOrderCartView.getActivity(this.owner.cartView));

            // 打开基础活动
            Intent intent = new Intent(
                    WeShopOrderCartView.getActivity(this.owner.cartView),
                    BaseActivity.class);

            ActionItem actionItem = new ActionItem();
            actionItem.type = 210;

            // 为意图插入收货地址对象
            intent.putExtra("ReceiverInfo",
                            receiverAddress);
            intent.putExtra("ActionItem",
                            actionItem);

            // 创建一个基础活动
            WeShopOrderCartView.getActivity(this.owner.cartView).startActivityForResult(
                    intent, 60234);

            // 取消抓取地址对话框
            WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
        }
        catch (Exception exception)
        {
            // A failure is only logged; no activity is started and no message is shown to the
            // user.
            exception.printStackTrace();

            // 取消抓取地址对话框
            WeShopOrderCartView.getLoadingDialog(this.owner.cartView).dismiss();
        }
    }

}
