/*
 * Posted to the order view's UI handler by AddressRecheckTask. On failure it shows the server's
 * message and leaves the stored check result and totals as they were. On success it stores the new
 * check result, discount and freight, then recomputes the total and displays it.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopOrderSubmitView;

/**
 * Applies the discount and freight checked again for a new receiver, and shows the new total.
 */
final class AddressRecheckPoster implements Runnable
{
    private final AddressRecheckTask task;
    private final CheckResult result;

    AddressRecheckPoster(AddressRecheckTask task, CheckResult result)
    {
        this.task = task;
        this.result = result;
    }

    public void run()
    {
        WeShopOrderSubmitView view = task.listener.view;
        if (!result.status.success)
        {
            WeShopOrderSubmitView.showMessage(view, WeShopOrderSubmitView.getActivity(view), result.status.message);
            return;
        }
        WeShopOrderSubmitView.setCheckResult(view, result);
        // The discount counts only when at least one coupon applies and its value is non-empty;
        // for example, count 0 gives 0 even when a value is present.
        WeShopOrderSubmitView.setDiscount(view, result.couponResult.count > 0 && !result.couponResult.discount.value.equals("") ? Double.parseDouble(result.couponResult.discount.value) : 0d);
        // An empty freight value means no freight, so it becomes 0 instead of failing in
        // parseDouble.
        WeShopOrderSubmitView.setFreight(view, result.freightResult.freight.value.equals("") ? 0d : Double.parseDouble(result.freightResult.freight.value));
        SkuInfo sku = WeShopOrderSubmitView.getSkuInfo(view);
        // Total = unit price × buy count − discount + freight; for example, 25.00 × 2 − 5 + 8 =
        // 53.
        WeShopOrderSubmitView.setTotalPrice(view, Double.parseDouble(sku.price.value) * sku.buyCount - WeShopOrderSubmitView.getDiscount(view) + WeShopOrderSubmitView.getFreight(view));
        // Formatted with two decimals after the view's prefix, so 53 shows as the prefix followed
        // by 53.00.
        WeShopOrderSubmitView.getTotalText(view).setText(WeShopOrderSubmitView.getTotalPrefix(view) + String.format("%.2f", WeShopOrderSubmitView.getTotalPrice(view)));
    }
}
