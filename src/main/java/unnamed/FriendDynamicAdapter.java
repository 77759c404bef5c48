/*
 * Adapter for a feed list with two row kinds: type 0 for posts with pictures and type 1 for posts
 * without. Both kinds inflate the same layout. A new row gets a holder of the matching class as
 * its tag, and the part its kind doesn't use (label or picture grid) is hidden once. getView fills
 * the kind's own view and passes the shared views to bind. bind loads the avatar and the action
 * icon through the activity's image loader and wires the two click targets.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;

/**
 * The rows of the friends' feed: a post with pictures shows them in a row, a post without shows
 * its label. The poster opens their home page, the shared link its action.
 */
public final class FriendDynamicAdapter extends BaseAdapter
{
    private final WeShopFriendDynamicView view;
    private final BaseActivity activity;
    private final List<FriendDynamicItem> items;

    public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, List<FriendDynamicItem> items)
    {
        this.view = view;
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

    /**
     * With two types, the list recycles a row only into a position of the same type. That lets
     * getView cast the tag to that type's holder and keep hidden the part hidden at creation.
     */
    public int getViewTypeCount()
    {
        return 2;
    }

    public int getItemViewType(int position)
    {
        // The type depends only on whether the image list is empty: three images give 0, none
        // gives 1.
        return items.get(position).images.isEmpty() ? 1 : 0;
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        FriendDynamicItem item = items.get(position);
        if (row == null)
            row = LayoutInflater.from(activity).inflate(R.layout.messages_dynamic_item, parent, false);
        if (getItemViewType(position) == 0)
        {
            DynamicItemHolder holder = (DynamicItemHolder) row.getTag();
            // A null tag marks a freshly inflated row. Its views are looked up once and kept in
            // the holder for reuse.
            if (holder == null)
            {
                holder = new DynamicItemHolder(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                holder.time = (TextView) row.findViewById(R.id.dynamic_time);
                holder.name = (TextView) row.findViewById(R.id.dynamic_name);
                holder.content = (TextView) row.findViewById(R.id.dynamic_content);
                holder.extra = (TextView) row.findViewById(R.id.dynamic_extra);
                holder.poster = (LinearLayout) row.findViewById(R.id.dynamic_poster);
                holder.link = (LinearLayout) row.findViewById(R.id.dynamic_link);
                holder.icon = (ImageView) row.findViewById(R.id.dynamic_icon);
                holder.imageGrid = (LayoutImageView) row.findViewById(R.id.dynamic_images);
                row.findViewById(R.id.dynamic_label).setVisibility(View.GONE);
                row.setTag(holder);
            }
            // Pictures are set on every bind, because a recycled row still shows the pictures of
            // its last item.
            holder.imageGrid.setImageResource(activity, item.images);
            bind(item, holder.avatar, holder.name, holder.time, holder.content, holder.poster, holder.link, holder.icon, holder.extra);
        }
        else
        {
            DynamicItemHolderCompact holder = (DynamicItemHolderCompact) row.getTag();
            if (holder == null)
            {
                holder = new DynamicItemHolderCompact(view);
                holder.avatar = (RoundImageView) row.findViewById(R.id.dynamic_avatar);
                holder.time = (TextView) row.findViewById(R.id.dynamic_time);
                holder.name = (TextView) row.findViewById(R.id.dynamic_name);
                holder.content = (TextView) row.findViewById(R.id.dynamic_content);
                holder.extra = (TextView) row.findViewById(R.id.dynamic_extra);
                holder.label = (TextView) row.findViewById(R.id.dynamic_label);
                holder.poster = (LinearLayout) row.findViewById(R.id.dynamic_poster);
                holder.link = (LinearLayout) row.findViewById(R.id.dynamic_link);
                holder.icon = (ImageView) row.findViewById(R.id.dynamic_icon);
                row.findViewById(R.id.dynamic_images).setVisibility(View.GONE);
                row.setTag(holder);
            }
            holder.label.setText(item.label);
            bind(item, holder.avatar, holder.name, holder.time, holder.content, holder.poster, holder.link, holder.icon, holder.extra);
        }
        return row;
    }

    private void bind(final FriendDynamicItem item, ImageView avatar, TextView name, TextView time, TextView content, View poster, View link, ImageView icon, TextView extra)
    {
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0), avatar, activity.defaultAvatar, 0, 0, null, 0);
        name.setText(item.name);
        time.setText(item.time);
        content.setText(item.content);
        // A new listener is set on every bind, so a recycled row's poster always opens the current
        // item's poster.
        poster.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                ActionItem action = new ActionItem();
                // Type 200009 and the uid parameter are passed as they stand; for example, uid
                // "42" gives actionParam "&hpUid=42".
                action.type = 200009;
                action.actionParam = "&hpUid=" + item.uid;
                ActionDispatcher.startAction(activity, action, null);
            }
        });
        link.setVisibility(item.action == null ? View.GONE : View.VISIBLE);
        // Without an action the link is hidden and keeps whatever listener it had. Because it is
        // GONE, it can't be tapped.
        if (item.action == null)
            return;
        // With an action the icon, title and listener are all replaced, so nothing from a recycled
        // row's last item remains.
        activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.action.iconUrl, 0, 0), icon, activity.defaultImage, 0, 0, null, 0);
        extra.setText(item.action.title);
        link.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View clicked)
            {
                ActionDispatcher.startAction(activity, item.action, null);
            }
        });
    }
}
