/*
 * Adapts a list of ListEntry objects to news rows. getView inflates or reuses the row layout,
 * fills picture, title, date and summary, and attaches a ListEntryClickListener for the entry's
 * action. The public items list is read on every call, so a change to it shows once the list
 * redraws.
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
 * The rows of a news list: picture, title, date and summary; a tap opens the entry.
 */
public final class ListViewAdapter extends BaseAdapter
{
    private final BaseActivity activity;
    public List items;

    public ListViewAdapter(CListFullView view, BaseActivity activity, ActionItem listParam, List items)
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
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {
        // The list is raw, so every element must be a ListEntry; any other type fails here with a
        // ClassCastException.
        ListEntry entry = (ListEntry) items.get(position);
        if (convertView == null)
            convertView = LayoutInflater.from(activity).inflate(R.layout.modules_list_row, null);
        ImageView image = (ImageView) convertView.findViewById(R.id.image_view);
        // imageUrl must not be null, since equals is called on it; an empty string hides the
        // picture.
        image.setVisibility(entry.imageUrl.equals("") ? View.GONE : View.VISIBLE);
        // The same pixel size, converted from 64 dp for this activity, is used for the requested
        // URL and for the loader's width and height.
        int size = DensityUtil.dipToPx(activity, 64);
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, entry.imageUrl, size, size), image, activity.defaultImage, size, size, null, 0);
        ((TextView) convertView.findViewById(R.id.title_view)).setText(Html.fromHtml(entry.title));
        ((TextView) convertView.findViewById(R.id.subtitle_view)).setText(entry.date);
        ((TextView) convertView.findViewById(R.id.extra_view)).setText(Html.fromHtml(entry.summary));
        // A new listener is set on every bind, so a recycled row always opens the entry it now
        // shows.
        convertView.setOnClickListener(new ListEntryClickListener(activity, entry.action));
        return convertView;
    }
}
