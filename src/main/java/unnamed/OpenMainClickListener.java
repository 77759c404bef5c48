/*
 * Returns to the app's main activity when the bound view is tapped, reusing an existing instance
 * of it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;
import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 打开首页点击事件监听器
 */
public final class OpenMainClickListener implements
                                         android.view.View.OnClickListener
{

    private WeShopMyOrderView weShopMyOrderView;

    /**
     * 构造方法
     * @param weShopMyOrderView 订单主页视图
     */
    public OpenMainClickListener(WeShopMyOrderView weShopMyOrderView)
    {
        this.weShopMyOrderView = weShopMyOrderView;
    }

    @Override
    public void onClick(View view)
    {
        Intent intent = new Intent(WeShopMyOrderView.getActivity(this.weShopMyOrderView),
                                   main.class);

        // CLEAR_TOP together with SINGLE_TOP finishes the activities above an existing main
        // instance and delivers the intent to that instance instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        WeShopMyOrderView.getActivity(this.weShopMyOrderView).startActivity(intent);
    }

}
