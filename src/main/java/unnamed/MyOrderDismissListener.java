/*
 * Dialog button listener for the my-orders view that only dismisses the dialog it was clicked in;
 * the view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 我的订单视图中关闭对话框的点击监听器
 */
public final class MyOrderDismissListener implements
                                         android.content.DialogInterface.OnClickListener
{

    /**
     * 构造方法
     * @param weShopMyOrderView 我的订单视图
     */
    public MyOrderDismissListener(WeShopMyOrderView weShopMyOrderView)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int i)
    {
        dialogInterface.dismiss();
    }

}
