/*
 * Handles taps on the detail page's spec options. It toggles the tapped option, keeps at most one
 * checked, and recomputes stock, quantity limit, unit price, total and sku id from the product's
 * sku table. The selection state lives in the view, and the sku id set here is what
 * AddToCartRunnable later sends. With no spec chosen, the page falls back to the product's base
 * price, a quantity limit of 99999 and sku id -1.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.MyBorderTextView;
import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class SpecOptionClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SpecOptionClickListener(WeShopDetailPageView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        MyBorderTextView option = (MyBorderTextView)clicked;
        // Tapping a checked option unchecks it and clears the spec index, sku id and stock text;
        // for products with specs, every color view is enabled again.
        if(option.isChecked()) {
            option.setChecked(false);
            WeShopDetailPageView.setSpecIndex(this.view, -1);
            WeShopDetailPageView.setSkuId(this.view, -1L);
            WeShopDetailPageView.getStockLabel(this.view).setText("");
            option.invalidate();
            if(WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs) {
                MyBorderTextView[] colorViews = WeShopDetailPageView.getColorViews(this.view);
                int count = colorViews.length;

                for(int index = 0; index < count; ++index) {
                    MyBorderTextView colorView = colorViews[index];
                    colorView.setEnabled(true);
                }
            }
        } else {
            // Otherwise, the tapped option is found by identity and its index becomes the spec
            // index, while every other option is unchecked. If the view is not in the array, the
            // spec index keeps its previous value.
            for(int index = 0; index < WeShopDetailPageView.getSpecViews(this.view).length; ++index) {
                if(clicked != WeShopDetailPageView.getSpecViews(this.view)[index]) {
                    WeShopDetailPageView.getSpecViews(this.view)[index].setChecked(false);
                    WeShopDetailPageView.getSpecViews(this.view)[index].invalidate();
                } else {
                    WeShopDetailPageView.getSpecViews(this.view)[index].setChecked(true);
                    WeShopDetailPageView.setSpecIndex(this.view, index);
                    WeShopDetailPageView.getSpecViews(this.view)[index].invalidate();
                }
            }
        }

        if(WeShopDetailPageView.getSpecIndex(this.view) != -1) {
            if(WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs) {
                WeShopDetailPageView.clearColorSelection(this.view);
            }

            // The sku is resolved only once a color is also chosen, or when the product has no
            // specs, in which case the spec index alone picks it.
            if(WeShopDetailPageView.getColorIndex(this.view) != -1 || !WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs) {
                // skus hold one row per spec and one column per color
                int columns = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getDataHolder(this.view).product.colors.size():1;
                int column = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getColorIndex(this.view):0;
                // With 3 colors, spec index 1 and color index 2, the sku is skus[1 * 3 + 2] =
                // skus[5]; without specs, it is skus[specIndex * 1 + 0].
                int stock = WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * columns + column].stock;
                // The "#" in the detail_stock string is replaced by the stock count, for example
                // 12.
                WeShopDetailPageView.getStockLabel(this.view).setText(WeShopDetailPageView.getActivity(this.view).getString(R.string.detail_stock).replace("#", String.valueOf(stock)));
                // The quantity bar cannot exceed the sku's stock, so a stock of 0 leaves 0 as the
                // only quantity.
                WeShopDetailPageView.getQuantityBar(this.view).setMax(stock);
                // columns and column are recomputed before each lookup with the same result, so
                // all three lookups read the same sku.
                columns = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getDataHolder(this.view).product.colors.size():1;
                column = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getColorIndex(this.view):0;
                // The sku price is a string parsed by Double.parseDouble, which throws
                // NumberFormatException on non-numeric text; nothing here catches it.
                WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * columns + column].price));
                WeShopDetailPageView.showTotal(this.view);
                columns = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getDataHolder(this.view).product.colors.size():1;
                column = WeShopDetailPageView.getDataHolder(this.view).product.hasSpecs?WeShopDetailPageView.getColorIndex(this.view):0;
                // The sku id is widened to long and is sent as SkuId by the add-to-cart request.
                WeShopDetailPageView.setSkuId(this.view, (long)WeShopDetailPageView.getDataHolder(this.view).product.skus[WeShopDetailPageView.getSpecIndex(this.view) * columns + column].skuId);
            }
        } else {
            // With no spec chosen, the quantity is limited to 99999, the price comes from the
            // product's price text, and the cart request sends SkuId=-1.
            WeShopDetailPageView.getQuantityBar(this.view).setMax(99999);
            WeShopDetailPageView.setUnitPrice(this.view, Double.parseDouble(WeShopDetailPageView.getDataHolder(this.view).product.priceInfo.priceText));
            WeShopDetailPageView.showTotal(this.view);
            WeShopDetailPageView.setSkuId(this.view, -1L);
        }

    }
}
