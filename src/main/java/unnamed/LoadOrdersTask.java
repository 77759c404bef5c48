/*
 * Loads one page of the user's orders, 20 per page, for the my-orders view, and posts its UI work
 * to the view's handler. It marks the view as loading and stores the fetched result on the view.
 * It then either posts a refusal runnable or calls the view's onOrdersLoaded. On an exception it
 * clears the loading flag and posts OrderLoadErrorRunnable with the caught exception.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 加载更多订单任务
 */
public final class LoadOrdersTask implements Runnable
{

    /**
     * Package-visible so OrderLoadErrorRunnable can reach the view through this task.
     */
    final WeShopMyOrderView weShopMyOrderView;  // 订单主页视图对象

    /**
     * 构造方法
     * @param weShopMyOrderView 订单主页视图对象
     */
    public LoadOrdersTask(WeShopMyOrderView weShopMyOrderView)
    {
        this.weShopMyOrderView = weShopMyOrderView;
    }

    @Override
    public void run()
    {

        WeShopMyOrderView.setLoading(this.weShopMyOrderView, true);

        try
        {

            // 填充订单列表
            WeShopMyOrderView.setOrderResult(this.weShopMyOrderView,
                                ApiClient.fetchOrders(
                                        WeShopMyOrderView.getActivity(this.weShopMyOrderView),
                                        WeShopMyOrderView.getActivity(this.weShopMyOrderView).actionItem.actionParam,
                                        20, WeShopMyOrderView.getPage(this.weShopMyOrderView)));

            if (!WeShopMyOrderView.getOrderResult(this.weShopMyOrderView).status.success)
            {

                // 加载失败时显示返回的提示信息
                WeShopMyOrderView.getHandler(this.weShopMyOrderView).post(new OrderLoadRefusedRunnable(
                        this));

            }
            else
            {

                // 处理加载到的订单
                WeShopMyOrderView.onOrdersLoaded(this.weShopMyOrderView);
            }

        }
        catch (Exception e)
        {

            e.printStackTrace();

            // Only the exception path clears the loading flag in this method; the success and
            // refusal paths leave it set here.
            WeShopMyOrderView.setLoading(this.weShopMyOrderView, false);

            WeShopMyOrderView.getHandler(this.weShopMyOrderView).post(new OrderLoadErrorRunnable(
                    this, e));

        }
    }

}
