/*
 * Holds the views of one order row so OrderListAdapter looks them up once at inflation and reuses
 * them through the row view's tag; the constructor keeps nothing.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopMyOrderView;

/**
 * 订单项持有者
 */
public final class OrderItemHolder
{

    TextView titleView;
    TextView statusView;
    TextView nameView;
    TextView countView;
    TextView totalView;
    ImageView imageView;
    TextView firstActionView;
    TextView secondActionView;

    /**
     * 构造方法
     * @param weShopMyOrderView 订单主页视图
     */
    OrderItemHolder(WeShopMyOrderView weShopMyOrderView)
    {
    }

}
