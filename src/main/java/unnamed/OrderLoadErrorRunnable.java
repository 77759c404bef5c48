/*
 * Posted to the my-orders handler by LoadOrdersTask after a failed load; it shows the caught
 * exception's message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 订单加载失败有参线程任务
 */
final class OrderLoadErrorRunnable implements Runnable
{

    /**
     * Supplies the view whose activity and showMessage are used.
     */
    private LoadOrdersTask loadOrdersTask;      // 加载订单任务类
    private Exception e;                        // 异常对象

    /**
     * 构造方法
     * @param loadOrdersTask 加载订单任务类
     * @param e 拦截到的异常对象
     */
    OrderLoadErrorRunnable(LoadOrdersTask loadOrdersTask, Exception e)
    {
        this.loadOrdersTask = loadOrdersTask;
        this.e = e;
    }

    @Override
    public void run()
    {
        WeShopMyOrderView.showMessage(this.loadOrdersTask.weShopMyOrderView,
                            WeShopMyOrderView.getActivity(this.loadOrdersTask.weShopMyOrderView),
                            this.e.getMessage());
    }
}
