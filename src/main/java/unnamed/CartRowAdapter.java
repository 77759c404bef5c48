/*
 * Builds each cart row in code rather than from a layout: getView makes a new CartViewHolder and
 * LinearLayout tree on every call and ignores convertView, so no row is recycled. The thumbnail
 * loads through the activity's image loader at 60 by 60 with the activity's default image, and the
 * text helper appends TextViews to a parent. The holder is set as the row's tag, so its views can
 * be found again from the returned row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopCartView;

/**
 * The rows of the cart: picture, title, price, count and sum.
 */
public final class CartRowAdapter extends BaseAdapter
{
    private final WeShopCartView view;
    private final BaseActivity activity;
    private final List<CartRow> rows;

    public CartRowAdapter(WeShopCartView view, BaseActivity activity, List<CartRow> rows)
    {
        this.view = view;
        this.activity = activity;
        this.rows = rows;
    }

    public int getCount()
    {
        return rows.size();
    }

    public Object getItem(int position)
    {
        return rows.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Creates a TextView in the parent's context, appends it after the parent's existing children
     * and returns it so the caller can keep it in the holder or size it.
     */
    private static TextView text(LinearLayout parent, String value)
    {
        TextView text = new TextView(parent.getContext());
        text.setText(value);
        parent.addView(text);
        return text;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        CartRow row = rows.get(position);
        CartViewHolder holder = new CartViewHolder(view);
        holder.cartLayout = new LinearLayout(activity);
        // Padding values are raw pixels, not density-independent units.
        holder.cartLayout.setPadding(8, 8, 8, 8);
        holder.thumbnail = new ImageView(activity);
        holder.cartLayout.addView(holder.thumbnail);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, row.picture, 60, 60), holder.thumbnail, activity.defaultImage, 60, 60, "", 0);
        // the title and the spec a line each, then price, count and sum side by side in equal parts
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setPadding(8, 0, 0, 0);
        // Width 0 with weight 1 gives the text column all the width the thumbnail leaves.
        holder.cartLayout.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        holder.titleView = text(column, row.shopName + " " + row.title);
        text(column, row.skuName);
        holder.priceLayout = new LinearLayout(activity);
        column.addView(holder.priceLayout);
        holder.priceView = text(holder.priceLayout, row.price.format());
        holder.countView = text(holder.priceLayout, "x" + row.count);
        // The sum is unit price times count, so price.value must parse as a double; 12.50 times 3
        // shows 37.50.
        holder.totalView = text(holder.priceLayout, String.format("%.2f", Double.parseDouble(row.price.value) * row.count));
        // setLayoutParams replaces the params addView gave each part, so the weights take effect
        // after the views were added.
        for (TextView part : new TextView[] {holder.priceView, holder.countView, holder.totalView})
            part.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        holder.cartLayout.setTag(holder);
        return holder.cartLayout;
    }
}
