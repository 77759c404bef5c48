/*
 * Posted by SubmitOrderRunnable when the server rejects an order; on the handler thread it shows
 * the rejection's status message through the cart view's showMessage.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderCartView;

final class SubmitResultRunnable implements Runnable
{

    /**
     * Gives the route to the cart view through its submitter and that submitter's click listener.
     */
    private SubmitOrderRunnable parent;     // 提交订单任务对象

    private OrderCartResult result;         // 购物车提交结果对象

    /**
     * 构造方法
     * @param parent 提交订单任务对象
     * @param result 购物车提交结果对象
     */
    SubmitResultRunnable(SubmitOrderRunnable parent,
                         OrderCartResult result)
    {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run()
    {
        WeShopOrderCartView.showMessage(this.parent.submitter.clickListener.cartView,
                                WeShopOrderCartView.getActivity(this.parent.submitter.clickListener.cartView),
                                this.result.status.message);
    }
}
