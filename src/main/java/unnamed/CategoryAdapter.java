/*
 * Supplies the rows of the shop-category list, with one text label per ShopCategory. Row views are
 * reused through a CategoryItemHolder stored as the view's tag. The adapter reads the caller's
 * list directly, so changes to that list appear once the adapter is notified.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundView;

import java.util.ArrayList;

public final class CategoryAdapter extends BaseAdapter {
    private WeShopAroundView owner = null;
    private ArrayList<ShopCategory> items = new ArrayList<>();
    private LayoutInflater inflater = null;

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Of the activity, only its layout inflater is kept.
     */
    public CategoryAdapter(WeShopAroundView weShopAroundView, BaseActivity baseActivity, ArrayList<ShopCategory> arrayList) {
        this.owner = weShopAroundView;
        this.items = arrayList;
        this.inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View view, ViewGroup viewGroup) {
        CategoryItemHolder categoryItemHolder;
        // A recycled view is reused only when its tag is a CategoryItemHolder. Otherwise a new row
        // is inflated without a parent.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof CategoryItemHolder)) {
            view = this.inflater.inflate(R.layout.weshop_around_category_item, null);
            categoryItemHolder = new CategoryItemHolder(this.owner);
            categoryItemHolder.labelView = (TextView) view.findViewById(R.id.weshopAroundCategoryName);
            view.setTag(categoryItemHolder);
        } else {
            categoryItemHolder = (CategoryItemHolder) view.getTag();
        }
        ShopCategory category = this.items.get(position);
        // A null category leaves the label as it was, so a recycled row can still show an earlier
        // name.
        if (category != null) {
            categoryItemHolder.labelView.setText(category.name);
        }
        return view;
    }
}
