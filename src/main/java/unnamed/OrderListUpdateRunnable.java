/*
 * Applies a loaded page of orders to the my-orders view on its handler thread. It hides the
 * loading view and appends every order of the latest result to the view's order list. It then
 * either refreshes the existing adapter when the page is above 1, or builds a new OrderListAdapter
 * over that list and sets it on the list view for page 1 or below. An empty page leaves the list
 * and adapter as they are.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopMyOrderView;

import java.util.ArrayList;

public final class OrderListUpdateRunnable implements Runnable
{

    private WeShopMyOrderView weShopMyOrderView;    // 我的订单视图对象

    /**
     * 构造方法
     * @param weShopMyOrderView 我的订单列表视图
     */
    public OrderListUpdateRunnable(WeShopMyOrderView weShopMyOrderView)
    {
        this.weShopMyOrderView = weShopMyOrderView;
    }

    @Override
    public void run()
    {
        // 隐藏数据加载框
        WeShopMyOrderView.getLoadingView(this.weShopMyOrderView).setVisibility(View.GONE);

        // 判断订单列表
        if (WeShopMyOrderView.getOrderResult(this.weShopMyOrderView).orders.size() > 0)
        {

            // 遍历本次加载到的订单
            for (OrderGroup orderGroup : (ArrayList<OrderGroup>) WeShopMyOrderView.getOrderResult(
                    this.weShopMyOrderView).orders)
            {

                // 添加到我的订单List
                WeShopMyOrderView.getOrders(this.weShopMyOrderView).add(
                        orderGroup);

            }

            // 判断当前所处页索引是否大于1
            if (WeShopMyOrderView.getPage(this.weShopMyOrderView) > 1)
            {

                // 以当前列表更新列表适配器
                WeShopMyOrderView.getAdapter(this.weShopMyOrderView).items = WeShopMyOrderView.getOrders(
                        this.weShopMyOrderView);
                // The same order list is assigned before notifying, so the adapter's items stay in
                // step with the view's orders.
                WeShopMyOrderView.getAdapter(this.weShopMyOrderView).notifyDataSetChanged();

            }
            else
            {

                // 创建一个列表适配器对象
                WeShopMyOrderView.setAdapter(this.weShopMyOrderView,
                        new OrderListAdapter(
                                this.weShopMyOrderView,
                                WeShopMyOrderView.getActivity(this.weShopMyOrderView), WeShopMyOrderView.getAdapterConfig(
                                this.weShopMyOrderView),
                                WeShopMyOrderView.getOrders(this.weShopMyOrderView)));

                // 为列表设置适配器
                WeShopMyOrderView.getListView(this.weShopMyOrderView).setAdapter(
                        WeShopMyOrderView.getAdapter(this.weShopMyOrderView));

            }
        }

        // Cleared on both the empty and non-empty paths, ending the load that LoadOrdersTask
        // marked as started.
        WeShopMyOrderView.setLoading(this.weShopMyOrderView, false);
    }
}
