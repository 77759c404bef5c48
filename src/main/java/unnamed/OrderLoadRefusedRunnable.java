/*
 * Runnable that reads the order result stored on the my-order view and shows its status message
 * through the view's static showMessage, using the view's activity.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 显示订单加载结果提示信息的线程任务
 */
final class OrderLoadRefusedRunnable implements Runnable
{

    /**
     * Source of weShopMyOrderView; the result is read from the view when run executes, not when
     * this object is built.
     */
    private LoadOrdersTask loadOrdersTask;      // 加载订单任务

    /**
     * 构造方法
     * @param loadOrdersTask 加载订单任务
     */
    OrderLoadRefusedRunnable(LoadOrdersTask loadOrdersTask)
    {
        this.loadOrdersTask = loadOrdersTask;
    }

    @Override
    public void run()
    {

        // This is posted by LoadOrdersTask only when the order result's status is not success, and
        // it shows that status message.
        WeShopMyOrderView.showMessage(this.loadOrdersTask.weShopMyOrderView,
                            WeShopMyOrderView.getActivity(this.loadOrdersTask.weShopMyOrderView),
                            WeShopMyOrderView.getOrderResult(this.loadOrdersTask.weShopMyOrderView).status.message);
    }
}
