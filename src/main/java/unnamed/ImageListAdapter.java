/*
 * List adapter for the image viewer's menu of action items. Each row is inflated once and then
 * reused through a view holder kept in its tag. The item's type sets the icon, the title and the
 * click listener: 100 goes back to the main screen and 105 previews the current source.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.ImageViewerActivity;
import cn.zhui.client3613581.R;

import java.util.ArrayList;

/**
 * <pre>
 * 类用途：图片浏览器的listView数据适配器
 * </pre>
 *
 */
public final class ImageListAdapter extends BaseAdapter{
    /**
     * Package-visible so the row listeners can reach the activity and the context.
     */
    final ImageViewerActivity activity;
    Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    public ImageListAdapter(ImageViewerActivity activity, Context context, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(ImageViewerActivity.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ListItemViewHolder holder;
        // A new row is built when there is no view to reuse or its tag is not a
        // ListItemViewHolder, so views from other layouts are not recycled here.
        if ((convertView == null) || (convertView.getTag() == null) || (!(convertView.getTag() instanceof ListItemViewHolder))) {
            holder = new ListItemViewHolder(this);
            convertView = inflater.inflate(R.layout.listitem_image, null);
            holder.icon = (ImageView) convertView.findViewById(R.id.imageview);
            holder.title = (TextView) convertView.findViewById(R.id.image_title);
            convertView.setTag(holder);
        } else {
            holder = (ListItemViewHolder) convertView.getTag();
        }
        ActionItem item = (ActionItem) items.get(position);
        switch (item.type) {
            case 100:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_btn_home));
                holder.title.setText(activity.getResources().getString(R.string.back_to_main_page));
                convertView.setOnClickListener(new OpenMainListener(this));
                break;
            case 105:
                holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.title_btn_publish));
                holder.title.setText(activity.getResources().getString(R.string.preview));
                convertView.setOnClickListener(new ItemOpenListener(this));
                break;
        }
        return convertView;

    }
}
