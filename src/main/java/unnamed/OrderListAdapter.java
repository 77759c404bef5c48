/*
 * List adapter for the my-orders screen, built on PagedListAdapter. It renders each OrderGroup as
 * a row showing the shop name, the first item's image and name, the status, the item count, the
 * total amount and up to two action buttons. Rows are inflated once, their views are cached in an
 * OrderItemHolder stored as the row's tag, and they are rebound when reused.
 * OrderListUpdateRunnable swaps in the grown order list by assigning items and calling
 * notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopMyOrderView;

import java.util.ArrayList;

/**
 * 订单列表适配器
 */
public final class OrderListAdapter extends PagedListAdapter
{

    final WeShopMyOrderView weShopMyOrderView;      // 订单主页视图

    /**
     * Package-visible and replaced as a whole by OrderListUpdateRunnable when more pages arrive;
     * getCount and getItem read it directly.
     */
    ArrayList items = new ArrayList();              // 列表子项集合

    /**
     * Package-visible so listeners built here can reach the activity, as OrderConfirmListener does
     * through its owner's adapter.
     */
    BaseActivity activity;                          // 基础活动对象

    private LayoutInflater inflater;                // 布局填充器

    /**
     * 构造方法
     * @param weShopMyOrderView 我的订单主页视图
     * @param baseActivity 基础活动
     * @param adapterConfig 适配器配置
     * @param orders 订单列表
     */
    public OrderListAdapter(WeShopMyOrderView weShopMyOrderView,
                            BaseActivity baseActivity,
                            ListScrollTracker adapterConfig, ArrayList orders)
    {

        super(baseActivity, adapterConfig, orders);

        this.weShopMyOrderView = weShopMyOrderView;
        this.activity = baseActivity;

        this.inflater = (LayoutInflater) baseActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The initial empty list is replaced by the caller's list, the same list that was handed
        // to the superclass.
        this.items = orders;
    }

    @Override
    public int getCount()
    {
        return this.items.size();
    }

    @Override
    public Object getItem(int i)
    {
        return this.items.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View createItemView(final int position,
                        View convertView, ViewGroup parent)
    {

        final OrderGroup orderGroup = (OrderGroup) this.items
                .get(position);

        View orderView;

        // Only a non-null group with a positive id and at least one item gets a row built; for
        // anything else, convertView is returned as it is.
        if ((orderGroup != null) && (orderGroup.id > 0) &&
            (orderGroup.items != null) &&
            (orderGroup.items.size() > 0))
        {

            OrderItemHolder holder;

            // A recycled view is reused only if it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null)
            {

                holder = new OrderItemHolder(this.weShopMyOrderView);

                orderView = this.inflater.inflate(
                        R.layout.weshop_order_item, null);

                holder.titleView = orderView.findViewById(R.id.weshop_myorder_spname);
                holder.imageView = orderView.findViewById(R.id.weshop_myorder_pic);
                holder.statusView = orderView.findViewById(R.id.weshop_myorder_status);
                holder.nameView = orderView.findViewById(R.id.weshop_myorder_bookname);
                holder.countView = orderView.findViewById(R.id.weshop_myorder_ccount);
                holder.totalView = orderView.findViewById(R.id.weshop_myorder_totalprice);
                holder.firstActionView = orderView.findViewById(R.id.weshop_button_againbuy);
                holder.secondActionView = orderView.findViewById(R.id.weshop_button_evaluation);

                orderView.setTag(holder);

            }
            else
            {

                orderView = convertView;

                holder = (OrderItemHolder) orderView.getTag();
            }

            // 为标题栏设置文字
            holder.titleView.setText(orderGroup.shopName);

            // The row image always comes from the group's first item, the same item whose name is
            // shown below.
            this.activity.imageLoader.loadImage(this.activity,
                                ApiClient.getImageUrl(this.activity,
                                            ((OrderItem) orderGroup.items.get(0)).imageUrl,
                                            0, 0), holder.imageView, 0, 0,
                                null,
                                0);

            holder.statusView.setText(orderGroup.statusText);
            holder.nameView.setText(((OrderItem) orderGroup.items.get(0)).name);
            holder.totalView.setText(orderGroup.amount.format());

            // Example: if the string resource contains "#" and the group has 3 items, every "#" in
            // it is replaced by "3".
            holder.countView.setText(
                    this.activity.getString(
                            R.string.weshop_book_total_items).replace(
                            "#", String.valueOf(orderGroup.items.size())));

            if ((orderGroup.actions != null) &&
                (orderGroup.actions.size() > 0))
            {

                holder.firstActionView.setVisibility(View.VISIBLE);

                holder.firstActionView.setText(
                        ((ActionItem) orderGroup.actions.get(0)).title);

                // Listeners are created afresh on each bind, so a reused row never keeps the
                // previous group's handlers.
                holder.firstActionView.setOnClickListener(new FirstActionClickListener(this,
                                                                   orderGroup));

            }
            else
            {

                holder.firstActionView.setVisibility(View.GONE);

            }

            // The second button needs at least two actions; an order with one action shows only
            // the first button.
            if ((orderGroup.actions != null) &&
                (orderGroup.actions.size() >= 2))
            {

                holder.secondActionView.setVisibility(View.VISIBLE);

                holder.secondActionView.setText(
                        ((ActionItem) orderGroup.actions.get(1)).title);

                holder.secondActionView.setOnClickListener(new SecondActionClickListener(this,
                                                                    orderGroup));

            }
            else
            {

                // Both visibility branches run on each bind, so a recycled row never shows a
                // button left over from another order.
                holder.secondActionView.setVisibility(View.GONE);

            }

            // The whole row also gets a listener for the group, separate from the two buttons.
            orderView.setOnClickListener(new OrderClickListener(this,
                                                  orderGroup));

        }
        else
        {

            orderView = convertView;

        }

        return orderView;
    }

}
