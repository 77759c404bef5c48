/*
 * Holds the views of one shopping-cart row so that they can be filled without being looked up
 * again. The fields are package-private and are set from outside.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopCartView;

public final class CartViewHolder {
    ImageView icon;
    LinearLayout cartLayout = null;
    ImageView thumbnail = null;
    TextView titleView = null;
    TextView stockView = null;
    TextView priceView = null;
    TextView countView = null;
    TextView totalView = null;
    TextView badgeView = null;
    TextView checkView = null;
    LinearLayout priceLayout = null;

    /**
     * The cart view argument is accepted but not kept.
     */
    CartViewHolder(WeShopCartView weShopCartView) {
    }
}
