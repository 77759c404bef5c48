/*
 * Dialog button listener for the cart view that only dismisses the dialog it was clicked in; the
 * view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopOrderCartView;

/**
 * 购物车视图中关闭对话框的点击监听器
 */
public final class OrderCartDismissListener implements
                                            android.content.DialogInterface.OnClickListener
{

    /**
     * 构造方法
     * @param weShopOrderCartView 购物车视图
     */
    public OrderCartDismissListener(WeShopOrderCartView weShopOrderCartView)
    {
    }

    @Override
    public void onClick(DialogInterface dialogInterface,
                        int i)
    {
        dialogInterface.dismiss();
    }

}
