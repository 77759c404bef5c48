/*
 * Caches the views of one around-shop row for AroundShopAdapter, which fills them when it binds
 * the row.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopAroundView;

public final class ShopItemHolder {
    TextView addressView;
    RoundImageView avatar;
    TextView distanceView;
    TextView hoursView;
    TextView nameView;

    /**
     * The view argument is accepted but not kept.
     */
    public ShopItemHolder(WeShopAroundView weShopAroundView) {
    }
}
