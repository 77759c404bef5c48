/*
 * Adapts the chat history list of MessageHistoryItem objects to rows. There are two view types,
 * one for the user's own messages and one for the other side's. A load-more row is marked by an id
 * of 0, and its clicks go to MessageHistoryMoreClickListener. Message rows cache their views in a
 * MessageHistoryViewHolder stored as the view tag and load the avatar through the activity's image
 * loader. Avatar clicks are wired to AvatarClickListener and image clicks to
 * ImagePreviewClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * 沟通历史ListView适配器
 * 
 *
 */
public final class MessageHistoryAdapter extends BaseAdapter {

	/**
	 * Package-visible so click listeners can reach the preview views and loading state through it.
	 */
	final WeShopMessageHistroyListView listView;	// 沟通历史ListView对象
	BaseActivity activity;
	private LayoutInflater inflater;				// 布局对象
	/**
	 * MessageHistoryRefresher replaces this when later pages arrive, so the list view and this
	 * adapter share one list.
	 */
	ArrayList items;								// ListView中的数据
	private int viewTypeSelf;						// 自己发的消息类型
	private int viewTypeOther;						// 对方发的消息类型
	private int avatarSize;							// 用户头像大小

	public MessageHistoryAdapter(WeShopMessageHistroyListView view,
			BaseActivity activity, ArrayList list) {
		viewTypeSelf = 0;
		viewTypeOther = 1;
		listView = view;
		this.activity = activity;
		items = list;
		inflater = LayoutInflater.from(activity);
		// Avatars are requested and shown at 48 dp converted to pixels.
		avatarSize = DensityUtil.dipToPx(activity, 48f);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Self messages map to 0 and others to 1, matching the two types that getViewTypeCount
	 * reports.
	 */
	public final int getItemViewType(int i) {
		return ((MessageHistoryItem) items.get(i)).isSelf ? viewTypeSelf
				: viewTypeOther;
	}

	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		MessageHistoryItem item = (MessageHistoryItem) items.get(i);
		// An id of 0 marks the load-more row. While a load runs, an incoming load-more row (a
		// view without a tag) is returned unchanged.
		if (item.id == 0) {
			// 加载更多的列表项
			if (!WeShopMessageHistroyListView.isLoading(listView) || view == null || view.getTag() != null) {
				// The load-more row carries no tag, which is what later calls test to tell it
				// apart from a recycled message row.
				view = inflater.inflate(2130903098, null);
				view.findViewById(2131361858).setVisibility(View.VISIBLE);
				view.findViewById(2131362041).setVisibility(View.GONE);
				view.findViewById(2131362056).setVisibility(View.GONE);
				view.findViewById(2131362044).setVisibility(View.GONE);
				view.findViewById(2131362045).setVisibility(View.GONE);
				view.findViewById(2131362043).setVisibility(View.GONE);
				view.findViewById(2131362008).setVisibility(View.GONE);
				view.setOnClickListener(new MessageHistoryMoreClickListener(this));
			}
		} else {
			MessageHistoryViewHolder viewholder;
			// A view without a tag is either new or a former load-more row, so a message row is
			// inflated afresh in both cases. Recycled views come back within the same view type,
			// so a tagged view already has the layout for this item's side.
			if (view == null || view.getTag() == null) {
				viewholder = new MessageHistoryViewHolder(listView);
				if (item.isSelf) {
					view = View.inflate(activity, 2130903179, null);
				} else {
					view = View.inflate(activity, 2130903180, null);
				}
				viewholder.timeText = (TextView) view
						.findViewById(2131362309);
				viewholder.avatar = (ImageView) view
						.findViewById(2131362310);
				viewholder.contentText = (TextView) view
						.findViewById(2131362312);
				viewholder.image = (ImageView) view
						.findViewById(2131362314);
				view.setTag(viewholder);
			} else {
				viewholder = (MessageHistoryViewHolder) view.getTag();
			}
			// Runs on every bind, so a recycled row gets the current item's avatar and a new click
			// listener.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
					item.avatarUrl, avatarSize, avatarSize), viewholder.avatar,
					activity.defaultAvatar, avatarSize, avatarSize, null, 0);
			viewholder.avatar.setOnClickListener(new AvatarClickListener(this, item));
			// A null or empty content hides the bubble. Otherwise the bubble's width is capped at
			// half the screen, for example 540 px on a 1080 px screen.
			if (item.content == null || item.content.equals("")) {
				viewholder.contentText.setVisibility(View.GONE);
			} else {
				viewholder.contentText.setVisibility(View.VISIBLE);
				viewholder.contentText.setMaxWidth(activity.screenWidth * 1 / 2);
				viewholder.contentText.setText(item.content);
			}
			// MessageHistoryRefresher sets the time to empty for messages within 20 minutes of the
			// previous reference time, and such rows hide their time.
			if (item.time.equals("")) {
				viewholder.timeText.setVisibility(View.GONE);
			} else {
				viewholder.timeText.setVisibility(View.VISIBLE);
				viewholder.timeText.setText(item.time);
			}
			// An imageId of 0 means there is no attached image; a non-zero id is matched later
			// against the preview image list.
			if (item.imageId == 0) {
				viewholder.image.setVisibility(View.GONE);
			} else {
				viewholder.image.setVisibility(View.VISIBLE);
				viewholder.image.setOnClickListener(new ImagePreviewClickListener(
						this, item));
			}
		}
		return view;
	}
}
