/*
 * Handles a tap on one of the detail page's color options and brings spec availability, stock,
 * price, total and the chosen SKU in line with it. All state lives in WeShopDetailPageView and is
 * read and written through its static accessors: the color and spec indices, the spec and color
 * views, the quantity bar and the product data. The product's skus array holds one block per spec
 * with colors.size() slots each, so a spec and color pair maps to one slot, and a null slot means
 * that pair has no SKU. Tapping the checked color clears the choice; tapping another moves the
 * check to it.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MyBorderTextView;
import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * handles taps on colors; skus are indexed as spec * colors.size() + color here, without a
 * hasSpecs check
 */
public final class ColorOptionClickListener implements View.OnClickListener {
    /**
     * The page whose state every branch reads and writes; set once in the constructor.
     */
    private WeShopDetailPageView view;

    public ColorOptionClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        MyBorderTextView option = (MyBorderTextView)clicked;
        if(option.isChecked()) {
            option.setChecked(false);
            // with no color chosen, every spec can be picked again
            WeShopDetailPageView.setColorIndex(this.view, -1);
            // The stock label is blanked because no spec and color pair is chosen any more.
            WeShopDetailPageView.getStockLabel(this.view).setText("");
            option.invalidate();
            MyBorderTextView[] specViews = WeShopDetailPageView.getSpecViews(this.view);
            int count = specViews.length;

            for(int index = 0; index < count; ++index) {
                MyBorderTextView specView = specViews[index];
                specView.setEnabled(true);
            }
        } else {
            // exactly one color view ends checked, and its index is recorded
            for(int index = 0; index < WeShopDetailPageView.getColorViews(this.view).length; ++index) {
                // A reference comparison: if the tapped view is not one of the color views, every
                // color ends unchecked while the recorded index stays as it was.
                if(clicked != WeShopDetailPageView.getColorViews(this.view)[index]) {
                    WeShopDetailPageView.getColorViews(this.view)[index].setChecked(false);
                    WeShopDetailPageView.getColorViews(this.view)[index].invalidate();
                } else {
                    WeShopDetailPageView.getColorViews(this.view)[index].setChecked(true);
                    WeShopDetailPageView.setColorIndex(this.view, index);
                    WeShopDetailPageView.getColorViews(this.view)[index].invalidate();
                }
            }
        }

        if(WeShopDetailPageView.getColorIndex(this.view) != -1) {
            // specs without a sku for the chosen color cannot be picked
            for(int row = 0; row < WeShopDetailPageView.getDataHolder(this.view).product.specs.size(); ++row) {
                // e.g. with 4 colors, color 1 checks skus[1], skus[5], skus[9] and so on, one per
                // spec
                if(WeShopDetailPageView.getDataHolder(this.view).product.skus[row * WeShopDetailPageView.getDataHolder(this.view).product.colors.size() + WeShopDetailPageView.getColorIndex(this.view)] == null) {
                    WeShopDetailPageView.getSpecViews(this.view)[row].setEnabled(false);
                } else {
                    WeShopDetailPageView.getSpecViews(this.view)[row].setEnabled(true);
                }
            }

            // stock and price need a spec too; with only a color chosen, only which specs are
            // enabled changes
            if(WeShopDetailPageView.getSpecIndex(this.view) != -1) {
                // Example: spec 2, color 1 and 4 colors read skus[9].
                int stock = WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getDataHolder(this.view).product.colors.size() + WeShopDetailPageView.getColorIndex(this.view)].stock;
                // Every "#" in the detail_stock text is replaced by the stock number.
                WeShopDetailPageView.getStockLabel(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.detail_stock).replace("#", String.valueOf(stock)));
                // The quantity bar cannot go above the SKU's stock.
                WeShopDetailPageView.getQuantityBar(this.view).setMax(stock);
                // the sku price must parse as a double, or NumberFormatException leaves this
                // listener
                WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getDataHolder(this.view).product.colors.size() + WeShopDetailPageView.getColorIndex(this.view)].price));
                // The total is unit price times the bar's progress: 12.5 at progress 3 shows the
                // symbol followed by 37.50.
                WeShopDetailPageView.getTotalView(this.view).setText(WeShopDetailPageView.getDataHolder(this.view).product.priceInfo.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityBar(this.view).getProgress())));
                // The stored SKU id is what BuyNowClickListener sends as SkuID.
                WeShopDetailPageView.setSkuId(this.view, (long)WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * WeShopDetailPageView.getDataHolder(this.view).product.colors.size() + WeShopDetailPageView.getColorIndex(this.view)].skuId);
            }
        } else {
            // no color chosen: 99999 cap, base price and no sku, even while a spec is still
            // checked
            WeShopDetailPageView.getQuantityBar(this.view).setMax(99999);
            // The base price text must parse as a double as well, or NumberFormatException leaves
            // this listener.
            WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDataHolder(this.view).product.priceInfo.priceText));
            WeShopDetailPageView.getTotalView(this.view).setText(WeShopDetailPageView.getDataHolder(this.view).product.priceInfo.symbol + String.format("%.2f", Double.valueOf(WeShopDetailPageView.getUnitPrice(this.view) * WeShopDetailPageView.getQuantityBar(this.view).getProgress())));
            WeShopDetailPageView.setSkuId(this.view, -1L);
        }

    }
}
