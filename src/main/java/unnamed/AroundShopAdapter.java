/*
 * Binds the rows of the around-shop list. Each row shows a shop's logo, address, business hours,
 * distance and a discount badge. The row's views are cached in a ShopItemHolder kept as the view's
 * tag. The adapter holds the same ArrayList it was given, so shops appended to that list elsewhere
 * appear after notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopAroundView;

import java.util.ArrayList;

public final class AroundShopAdapter extends PagedListAdapter {
    private WeShopAroundView owner = null;
    /**
     * Replaced in the constructor by the caller's list. getCount, getItem and row binding all read
     * it directly.
     */
    private ArrayList<ShopDetailInfo> items = new ArrayList<>();
    private BaseActivity activity = null;
    private LayoutInflater inflater = null;

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * The list view argument is not stored.
     */
    AroundShopAdapter(WeShopAroundView weShopAroundView, BaseActivity baseActivity, ListScrollTracker adapterConfig, ArrayList<ShopDetailInfo> arrayList, ListView listView) {
        super(baseActivity, adapterConfig, arrayList);
        this.owner = weShopAroundView;
        this.activity = baseActivity;
        // Keeps the caller's list reference, so appends and clears made by the owning view show
        // through this adapter.
        this.items = arrayList;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        return this.items.size();
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // Row ids are just positions, so they shift whenever the list is cleared or reordered.
        return position;
    }

    @Override
    protected final View createItemView(int position, View view, ViewGroup viewGroup) {
        ShopItemHolder shopItemHolder;
        // A recycled view is reused only when its tag is a ShopItemHolder. Any other view is
        // replaced by a freshly inflated row.
        if (view == null || view.getTag() == null || !(view.getTag() instanceof ShopItemHolder)) {
            view = this.inflater.inflate(R.layout.weshop_around_main_list_item, null);
            shopItemHolder = new ShopItemHolder(this.owner);
            shopItemHolder.avatar = (RoundImageView) view.findViewById(R.id.weshopAroundShopAvatar);
            shopItemHolder.nameView = (TextView) view.findViewById(R.id.weshopAroundShopName);
            shopItemHolder.addressView = (TextView) view.findViewById(R.id.weshopAroundShopAddress);
            shopItemHolder.hoursView = (TextView) view.findViewById(R.id.weshopAroundShopBusinessHours);
            shopItemHolder.distanceView = (TextView) view.findViewById(R.id.weshopAroundShopDistance);
            view.setTag(shopItemHolder);
        } else {
            shopItemHolder = (ShopItemHolder) view.getTag();
        }
        ShopDetailInfo shopDetailInfo = this.items.get(position);
        // A null entry returns the row unchanged, so a recycled row keeps the previous shop's
        // content.
        if (shopDetailInfo != null) {
            // An empty logo URL skips the load, and an empty address or distance below skips its
            // setText. A recycled row can therefore keep an earlier shop's image or text in those
            // fields.
            if (!shopDetailInfo.logoUrl.equals("")) {
                // Requests the logo at 70 by 70 into the round avatar view.
                this.activity.imageLoader.loadImage(this.activity, shopDetailInfo.logoUrl, shopItemHolder.avatar, 70, 70, "", 0);
            }
            if (!shopDetailInfo.address.equals("")) {
                shopItemHolder.addressView.setText(shopDetailInfo.address);
            }
            // The hours are always set: either the label prefix followed by the hours, or the same
            // prefix with a placeholder when the hours are empty.
            if (!shopDetailInfo.businessHours.equals("")) {
                shopItemHolder.hoursView.setText("营业时间: " + shopDetailInfo.businessHours);
            } else {
                shopItemHolder.hoursView.setText("营业时间: 暂无");
            }
            if (!shopDetailInfo.distance.equals("")) {
                shopItemHolder.distanceView.setText(shopDetailInfo.distance);
            }
            // Only discount type 1 shows the badge, in the sale colour. Every other value hides it
            // with INVISIBLE, which keeps its space in the layout.
            switch (shopDetailInfo.discountType) {
                case 1:
                    shopItemHolder.nameView.setVisibility(View.VISIBLE);
                    shopItemHolder.nameView.setText("折");
                    shopItemHolder.nameView.setBackgroundColor(this.owner.getResources().getColor(R.color.weshopSale));
                    break;
                default:
                    shopItemHolder.nameView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
        return view;
    }
}
