/*
 * Caches the label view of one category row, and the constructor keeps nothing.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3613581.view.WeShopAroundView;

public final class CategoryItemHolder {
    TextView labelView;

    public CategoryItemHolder(WeShopAroundView weShopAroundView) {
    }
}
