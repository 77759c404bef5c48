/*
 * Builds a shop page in code from a result that has already been fetched. The page has a header
 * with the logo, the name and the intro, followed by a list whose rows an anonymous adapter fills
 * from result.items. The logo and every row picture use the same pixel size, both for the view and
 * for the image request. A tap on a row hands that item's own action to ActionDispatcher.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * A shop's home page: the shop, and its items, each opening the item's detail.
 */
public class WeShopShopHomeView extends LinearLayout
{
    public WeShopShopHomeView(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /**
     * Each call appends another header and list and sets the activity's title to the shop name.
     */
    public void bindData(final BaseActivity activity, ActionItem action, final ShopHomeResult result)
    {
        // 64 dp converted to pixels for this screen, e.g. 128 px at a density of 2; the same value
        // sizes the views and the image URLs.
        final int size = DensityUtil.dipToPx(activity, 64);
        LinearLayout header = new LinearLayout(activity);
        ImageView logo = new ImageView(activity);
        header.addView(logo, new LayoutParams(size, size));
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, result.logoUrl, size, size), logo, activity.defaultImage, size, size, null, 0);
        TextView name = new TextView(activity);
        name.setText(result.name + "\n" + result.intro);
        header.addView(name);
        addView(header);
        activity.setTitle(result.name);
        ListView list = new ListView(activity);
        list.setAdapter(new BaseAdapter()
        {
            public int getCount()
            {
                // Reads the list on every call, so result.items must not change without notifying
                // the adapter.
                return result.items.size();
            }

            public Object getItem(int position)
            {
                return result.items.get(position);
            }

            public long getItemId(int position)
            {
                // The position serves as the id, since items carry no id of their own here.
                return position;
            }

            public View getView(int position, View convertView, ViewGroup parent)
            {
                // A recycled row is reused as it is; a new row is built with the picture at child
                // 0 and the text at child 1, and the lines below rely on that order.
                LinearLayout row = (LinearLayout) convertView;
                if (row == null)
                {
                    row = new LinearLayout(activity);
                    row.addView(new ImageView(activity), new LayoutParams(size, size));
                    row.addView(new TextView(activity));
                }
                ShopItem item = result.items.get(position);
                activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.pictureUrl, size, size), (ImageView) row.getChildAt(0), activity.defaultImage, size, size, null, 0);
                ((TextView) row.getChildAt(1)).setText(item.name + "  " + item.price);
                return row;
            }
        });
        list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Starts the item's action with no InnerItem.
                ActionDispatcher.startAction(activity, result.items.get(position).action, null);
            }
        });
        // The list fills the width and the height left below the header.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
