/*
 * Applies a FreightResult to the cart view on the handler thread. On success it writes a freight
 * label and text into the first row of each cart group whose shop id matches a result item. It
 * then refreshes the adapter, recomputes the total freight from zero and rewrites the payable text
 * as total price minus discount plus freight. On failure it only shows the server's status
 * message.
 */
package unnamed;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderCartView;

final class FreightResultRunnable implements Runnable
{

    private FreightCalcRunnable parent;         // 运费计算线程任务

    private FreightResult result;               // 运费结果对象

    /**
     * 构造方法
     * @param parent 运费计算线程任务
     * @param result 运费结果对象
     */
    FreightResultRunnable(FreightCalcRunnable parent,
                          FreightResult result)
    {

        this.parent = parent;
        this.result = result;

    }

    @Override
    public void run()
    {

        if (this.result.status.success)
        {

            // 遍历当前购物车列表
            for (int i = 0; i < this.parent.listener.cartView.cartGroups.size(); i++)
            {

                // 获取当前购物车的货品信息
                CartRow cartRow = this.parent.listener.cartView.cartGroups.get(i).get(0);

                // Each group's first row is checked against every result item; if several items
                // share its shop id, the last match wins because each one overwrites the row's
                // fields.
                for (int j = 0; j < this.result.items.size(); j++)
                {

                    if (cartRow.shopId == this.result.items.get(j).shopId)
                    {

                        // States -1 and 0 show the error label with the server message as the
                        // text; state 1 uses the message as the label and the formatted fee as the
                        // text; any other state leaves the row unchanged.
                        switch (this.result.items.get(j).detail.state)
                        {
                            case -1:
                            case 0:
                                cartRow.freightLabel = WeShopOrderCartView.getActivity(this.parent.listener.cartView).getResources().getString(
                                        R.string.weshop_cart_yunfei_error);
                                cartRow.freightText = this.result.items.get(j).detail.message;

                                break;
                            case 1:
                                cartRow.freightLabel = this.result.items.get(j).detail.message;
                                cartRow.freightText = this.result.items.get(j).detail.fee.format();
                                break;

                        }
                    }
                }
            }

            // 刷新订货列表
            WeShopOrderCartView.getAdapter(this.parent.listener.cartView).notifyDataSetChanged();
            // Freight is reset to 0 before summing, so applying a new result replaces the previous
            // total instead of adding onto it.
            WeShopOrderCartView.setFreight(this.parent.listener.cartView, 0);

            // Example: two items in state 1 with fee values "5" and "7.5" give freight 12.5; with
            // total price 100 and discount 10, the payable text becomes the label followed by
            // "102.50". An item whose state is 0 or less adds nothing, even if it carries a fee.
            for (int i = 0; i < this.result.items.size(); i++)
            {

                // 获取运费详细对象
                FreightDetail freightDetail = this.result.items.get(i).detail;

                // The fee of each item with a positive state and a non-empty fee value is added to
                // the freight. parseDouble throws NumberFormatException on a non-numeric fee.
                if ((freightDetail.state > 0) &&
                         (freightDetail.fee != null) &&
                         (freightDetail.fee.value != null) &&
                         (!freightDetail.fee.value.equals("")))
                {

                    // 为订单总运费赋值
                    WeShopOrderCartView.setFreight(this.parent.listener.cartView,
                            WeShopOrderCartView.getFreight(this.parent.listener.cartView) + Double.parseDouble(
                                    freightDetail.fee.value));

                }
            }

            // 为应付款控件设置文本
            WeShopOrderCartView.getPayableView(this.parent.listener.cartView).setText(
                    WeShopOrderCartView.getPayableLabel(this.parent.listener.cartView) +
                    String.format("%.2f",
                                   WeShopOrderCartView.getTotalPrice(this.parent.listener.cartView) -
                                   WeShopOrderCartView.getDiscount(this.parent.listener.cartView) +
                                   WeShopOrderCartView.getFreight(this.parent.listener.cartView)));

        }
        else
        {

            // The failure branch leaves row labels, freight and payable text untouched.
            WeShopOrderCartView.showMessage(this.parent.listener.cartView,
                    WeShopOrderCartView.getActivity(this.parent.listener.cartView), this.result.status.message);

        }
    }

}
