/*
 * Sends the add-to-cart request for the item, sku and quantity now chosen on the detail page, and
 * hands the outcome to the page's handler. A success with a positive cart count posts
 * AddToCartSuccessRunnable. A rejected request posts AddToCartFailRunnable, and an exception posts
 * AddToCartErrorRunnable. Each path ends by dismissing the loading dialog.
 */
package unnamed;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopDetailPageView;

final class AddToCartRunnable implements Runnable {
    final AddToCartClickListener listener;

    AddToCartRunnable(AddToCartClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        try {
            BaseActivity activity = WeShopDetailPageView.getActivity(this.listener.view);
            long itemId = WeShopDetailPageView.getItemId(this.listener.view);
            long skuId = WeShopDetailPageView.getSkuId(this.listener.view);
            // The quantity is the progress of the quantity bar, whose maximum
            // SpecOptionClickListener sets to the chosen sku's stock.
            int quantity = WeShopDetailPageView.getQuantityBar(this.listener.view).getProgress();
            // The sku id is -1 when no spec is chosen and is sent as is, for example
            // "?ItemID=5&SkuId=-1&Num=2".
            String url = UrlConfig.getServerUrl(activity, "") + "/weshop/order/WsShopCartAdd." + UrlConfig.extension + "?ItemID=" + itemId + "&SkuId=" + skuId + "&Num=" + quantity;
            url = url + UrlConfig.getCommonParams(activity);
            CartAddResponse response = new CartAddResponse(HttpClient.request(activity, url, 0, true, false));
            if(response.result.success) {
                // A success with a cart count of 0 posts nothing, so no toast or badge update
                // appears; only the dialog is dismissed.
                if(response.cartCount > 0) {
                    WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartSuccessRunnable(this, response));
                }
            } else {
                WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartFailRunnable(this, response));
            }

            WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            WeShopDetailPageView.getLoadingDialog(this.listener.view).dismiss();
            WeShopDetailPageView.getHandler(this.listener.view).post(new AddToCartErrorRunnable(this, e));
        }

    }
}
