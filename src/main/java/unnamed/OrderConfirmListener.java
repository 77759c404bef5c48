/*
 * Confirmation handler for an order's second action. Before running it, it makes sure the second
 * action's parameters carry itemid and OID taken from the order's first item. It also makes sure
 * the first action's parameters carry toUID from the order's target uid, appending each name only
 * when it is absent. It then marks the second action forced and dispatches it, passing the
 * my-orders view's content layout.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3613581.view.WeShopMyOrderView;

final class OrderConfirmListener implements
                                DialogInterface.OnClickListener
{

    private SecondActionClickListener owner;

    OrderConfirmListener(SecondActionClickListener owner)
    {
        this.owner = owner;
    }

    /**
     * Indexes actions 0 and 1 and items 0 without checks, so the order must have at least two
     * actions and at least one item.
     */
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // 判断第二个动作项的附带参数是否没有itemid字段
        if (((ActionItem) this.owner.order.actions.get(1)).actionParam.indexOf("itemid") < 0)
        {

            // Appending edits the ActionItem held in the order itself. Example: "a=1" becomes
            // "a=1&itemid=" followed by the first item's id, and later confirmations find the name
            // present and add nothing.
            ActionItem item = (ActionItem) this.owner.order.actions.get(1);

            // 为该动作项附带参数追加itemid
            item.actionParam += "&itemid=" +
                      ((OrderItem) this.owner.order.items.get(0)).itemId;

        }

        // 判断第二个动作项附带参数是否没有OID字段
        if (((ActionItem) this.owner.order.actions.get(1)).actionParam.indexOf("OID") < 0)
        {

            ActionItem item = (ActionItem) this.owner.order.actions.get(1);

            // 为该动作项附带参数追加OID
            item.actionParam += "&OID=" +
                      ((OrderItem) this.owner.order.items.get(0)).orderId;

        }

        // 判断第一个动作项的附带参数是否没有toUID字段
        if (((ActionItem) this.owner.order.actions.get(0)).actionParam.indexOf("toUID") < 0)
        {

            ActionItem item = (ActionItem) this.owner.order.actions.get(0);

            // 为该动作项附带参数追加toUID
            item.actionParam += "&toUID=" + this.owner.order.targetUid;

        }

        ((ActionItem) this.owner.order.actions.get(1)).forced = true;

        // 执行第二个动作项
        ActionDispatcher.startActionWithParams(
                this.owner.adapter.activity,
                (ActionItem) this.owner.order.actions.get(1),
                WeShopMyOrderView.getContentLayout(this.owner.adapter.weShopMyOrderView),
                null, null);

    }

}
