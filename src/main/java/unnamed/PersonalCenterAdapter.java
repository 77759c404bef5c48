/*
 * Shows a home page result as a list with one header row before its items, so positions are
 * shifted by one: position 0 is the page itself and position n is items[n-1]. getItemViewType
 * splits rows into the header type and the item type, which lets the list hand getView only item
 * rows for reuse. Each item row is either a link row or a person row, chosen by whether the item
 * has an avatar address, and its tap listener carries the item so the tap runs that item's action.
 */
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.LayoutImageView;
import cn.zhui.client3613581.component.RoundImageView;
import cn.zhui.client3613581.view.WeShopPersonalCenterView;

/**
 * A home page as a list: the user's header first, then the entries. A link shows as the first
 * row, a person as the second; a tap runs the entry's action.
 */
public final class PersonalCenterAdapter extends BaseAdapter
{
    /**
     * Kept as Activity but set from a BaseActivity in the constructor, which is why getView can
     * cast it back.
     */
    final Activity activity;
    final WeShopPersonalCenterView centerView;
    private final HomePageResult page;

    public PersonalCenterAdapter(WeShopPersonalCenterView centerView, BaseActivity activity, HomePageResult page)
    {
        this.centerView = centerView;
        this.activity = activity;
        this.page = page;
    }

    public int getCount()
    {
        // One extra for the header; an empty item list still gives 1, so the header always shows.
        return page.items.size() + 1;
    }

    public Object getItem(int position)
    {
        // With three items, position 2 returns items[1].
        return position == 0 ? page : page.items.get(position - 1);
    }

    public long getItemId(int position)
    {
        return position;
    }

    public int getViewTypeCount()
    {
        return 2;
    }

    public int getItemViewType(int position)
    {
        // Must stay in step with getViewTypeCount, which is 2; a type value at or above the count
        // would be out of range for the list's recycler.
        return position == 0 ? 0 : 1;
    }

    public View getView(int position, View row, ViewGroup parent)
    {
        BaseActivity base = (BaseActivity) activity;
        if (position == 0)
        {
            // The header is inflated anew on every call and never tagged, so a passed-in row is
            // ignored for position 0.
            row = LayoutInflater.from(activity).inflate(R.layout.messages_center_header, parent, false);
            PersonalCenterHeaderHolder header = new PersonalCenterHeaderHolder(centerView);
            header.banner = (LayoutImageView) row.findViewById(R.id.center_banner);
            header.avatar = (RoundImageView) row.findViewById(R.id.center_avatar);
            header.nameText = (TextView) row.findViewById(R.id.center_name);
            header.addressText = (TextView) row.findViewById(R.id.center_address);
            header.phoneText = (TextView) row.findViewById(R.id.center_phone);
            header.levelText = (TextView) row.findViewById(R.id.center_level);
            header.arrow = (ImageView) row.findViewById(R.id.center_arrow);
            header.container = (LinearLayout) row.findViewById(R.id.center_user);
            header.divider = row.findViewById(R.id.center_divider);
            // The banner takes a list, so the single banner address is wrapped in a one-element
            // list.
            header.banner.setImageResource(activity, Collections.singletonList(page.bannerUrl));
            // The avatar is fetched through ApiClient.getImageUrl with 0 for both sizes and falls
            // back to the activity's default avatar.
            base.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, page.avatarUrl, 0, 0), header.avatar, base.defaultAvatar, 0, 0, null, 0);
            header.nameText.setText(page.name);
            header.addressText.setText(page.address);
            header.phoneText.setText(page.phone);
            header.levelText.setText(page.level);
            return row;
        }
        PersonalCenterItem item = page.items.get(position - 1);
        // A recycled row keeps its holder in its tag; a null row, or one without a holder, is
        // inflated fresh below.
        PersonalCenterItemHolder holder = row == null ? null : (PersonalCenterItemHolder) row.getTag();
        if (holder == null)
        {
            row = LayoutInflater.from(activity).inflate(R.layout.messages_center_item, parent, false);
            holder = new PersonalCenterItemHolder(centerView);
            holder.avatar = (ImageView) row.findViewById(R.id.center_item_avatar);
            holder.icon = (ImageView) row.findViewById(R.id.center_item_icon);
            holder.titleText = (TextView) row.findViewById(R.id.center_item_title);
            holder.subtitleText = (TextView) row.findViewById(R.id.center_item_subtitle);
            holder.valueText = (TextView) row.findViewById(R.id.center_item_value);
            holder.extraText = (TextView) row.findViewById(R.id.center_item_extra);
            holder.firstRow = (LinearLayout) row.findViewById(R.id.center_item_first);
            holder.secondRow = (LinearLayout) row.findViewById(R.id.center_item_second);
            row.setTag(holder);
        }
        // avatarUrl must not be null here; an empty string means a link entry.
        boolean person = !item.avatarUrl.equals("");
        // Both rows get their visibility set on every bind because a recycled row may have shown
        // the other kind before.
        holder.firstRow.setVisibility(person ? View.GONE : View.VISIBLE);
        holder.secondRow.setVisibility(person ? View.VISIBLE : View.GONE);
        if (person)
        {
            base.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.avatarUrl, 0, 0), holder.avatar, base.defaultAvatar, 0, 0, null, 0);
            holder.subtitleText.setText(item.subtitle);
            holder.extraText.setText(item.extra);
            // A new listener is set on each bind so a recycled row runs the action of the item it
            // now shows, not of the one it showed before.
            holder.secondRow.setOnClickListener(new PersonalCenterSecondClickListener(this, item));
        }
        else
        {
            // Link icons fall back to the default image rather than the default avatar.
            base.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.iconUrl, 0, 0), holder.icon, base.defaultImage, 0, 0, null, 0);
            holder.titleText.setText(item.title);
            holder.valueText.setText(item.value);
            holder.firstRow.setOnClickListener(new PersonalCenterClickListener(this, item));
        }
        return row;
    }
}
