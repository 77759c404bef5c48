/*
 * BaseAdapter over a raw list of ListTopicEntry objects. Each row shows a picture as wide as the
 * screen and half the screen's width in height, the topic's title rendered from HTML, and a click
 * listener that runs the topic's action. Only the activity and the list are kept from the
 * constructor.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.CListFullView;

/**
 * The rows of a topic list: a wide picture with the topic's title; a tap opens the topic.
 */
public final class ListGridAdapter extends BaseAdapter
{
    private final BaseActivity activity;
    /**
     * Raw List: every element must be a ListTopicEntry, or getView throws ClassCastException.
     */
    public List items;

    public ListGridAdapter(CListFullView view, BaseActivity activity, ActionItem listParam, List items)
    {
        this.activity = activity;
        this.items = items;
    }

    public int getCount()
    {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        // The position serves as the id, so ids are not stable when the list changes.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        ListTopicEntry topic = (ListTopicEntry) items.get(position);
        // A recycled row is reused as it is; every field is rewritten below, so no earlier picture
        // size, title or listener remains.
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.modules_topic_row, null);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        ImageView image = (ImageView) convertView.findViewById(R.id.image_view);
        // Example: on a 1080-pixel-wide screen the picture is 540 pixels tall, and the image
        // address asks for 1080 by 540.
        image.getLayoutParams().height = width / 2;
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, topic.imageUrl, width, width / 2), image, activity.defaultImage, width, width / 2, null, 0);
        ((TextView) convertView.findViewById(R.id.title_view)).setText(Html.fromHtml(topic.title));
        // A new listener is set on each bind, so a reused row always opens its current topic.
        convertView.setOnClickListener(new ListEntryClickListener(activity, topic.action));
        return convertView;
    }
}
