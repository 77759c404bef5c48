/*
 * Feeds the image gallery of a commodity detail page. The constructor takes the list of ImageItem
 * from CommodityDetailPageView.getGalleryItems, and getView binds each item's thumbnail and
 * caption into a row, reusing recycled rows. Thumbnails are loaded through the activity's
 * imageLoader with a sized URL from ApiClient.getImageUrl, and every bound row gets a click
 * listener for its item.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class CommodityGalleryAdapter extends BaseAdapter {
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Held as returned by getGalleryItems, and nothing here copies it, so getCount and getView
     * follow whatever that list holds.
     */
    private ArrayList<ImageItem> items;

    public CommodityGalleryAdapter(CommodityDetailPageView view, BaseActivity activity) {
        this.activity = activity;
        this.inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = CommodityDetailPageView.getGalleryItems(view);
    }

    public final int getCount() {
        return this.items.size();
    }

    public final Object getItem(int position) {
        return this.items.get(position);
    }

    /**
     * Every position reports id 0, so ids do not tell items apart.
     */
    public final long getItemId(int position) {
        return 0;
    }

    /**
     * A null item returns convertView as passed, without binding it.
     */
    public final View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        ImageItem imageItem = this.items.get(position);
        if (imageItem != null) {
            // Views without a holder tag are inflated anew and tagged. Recycled views reuse their
            // holder.
            if (convertView == null || convertView.getTag() == null) {
                holder = new ImageViewHolder(this, (byte) 0);
                // Inflated without a parent, so the inflater does not apply the layout parameters
                // declared on the row's root.
                convertView = this.inflater.inflate(2130903065, null);
                holder.imageView = (ImageView) convertView.findViewById(R.id.attachImage);
                holder.textView = (TextView) convertView.findViewById(R.id.attachText);
                // The holder is stored as the tag, which is how the recycled branch recognises a
                // row that was already bound.
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            // Width and height are the same value, so thumbnails are requested square.
            if (!imageItem.imageUrl.equals("")) {
                // This converts 96 dp to pixels: 192 at density 2.0 and 144 at density 1.5.
                int width = DensityUtil.dipToPx(this.activity, 96.0f);
                // The pixel size goes both into the URL from ApiClient.getImageUrl and into
                // loadImage, along with the activity's defaultImage.
                this.activity.imageLoader.loadImage(this.activity, ApiClient.getImageUrl(this.activity, imageItem.imageUrl, width, width), holder.imageView, this.activity.defaultImage, width, width, null, 0);
            } else {
                // An empty URL clears what a recycled holder showed, and a load still under way
                // for it no longer lands here.
                holder.imageView.setTag(null);
                holder.imageView.setImageDrawable(null);
            }
            // Empty text clears the recycled holder's caption.
            if (!imageItem.text.equals("")) {
                holder.textView.setText(imageItem.text);
            } else {
                holder.textView.setText("");
            }
            // A new listener is set on every bind, so a recycled view opens the item it now shows.
            convertView.setOnClickListener(new ImageItemClickListener(this, imageItem));
        }
        return convertView;
    }
}
