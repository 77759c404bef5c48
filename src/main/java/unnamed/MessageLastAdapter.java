/*
 * Adapts the list of latest conversations, as MessageLastItem objects, to rows of a paged list.
 * Rows are built in the createItemView hook of PagedListAdapter, which gets the same list and
 * scroll tracker. Each row with a non-zero id gets a holder cached in its tag. The name, unread
 * badge, last message, formatted time and avatar are filled in, and a MessageLastItemClickListener
 * bound to the item is set.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

/**
 * 最新沟通ListView适配器
 *
 */
public final class MessageLastAdapter extends PagedListAdapter {

	private WeShopMessageLastListView listView;				// 最新沟通ListView对象
	private LayoutInflater inflater;						// 布局填充
	BaseActivity activity;
	private List items;									// ListView中的数据

	public MessageLastAdapter(WeShopMessageLastListView view, BaseActivity baseActivity,
			ListScrollTracker scrollTracker, List items) {
		super(baseActivity, scrollTracker, items);
		listView = view;
		activity = baseActivity;
		inflater = LayoutInflater.from(baseActivity);
		// This is the same list that WeShopMessageLastListView appends pages to, so
		// notifyDataSetChanged shows appended items.
		this.items = items;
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

	@Override
	public final View createItemView(int i, View view, ViewGroup viewgroup) {
		MessageLastViewHolder viewholder = null;
		MessageLastItem item = (MessageLastItem) items.get(i);
		// An item with id 0 gets no row built here, and the incoming view is returned as is, even
		// when it is null.
		if (item.id != 0) {
			if (view != null && view.getTag() != null) {
				viewholder = (MessageLastViewHolder) view.getTag();
			} else {
				view = inflater.inflate(2130903196, null);
				viewholder = new MessageLastViewHolder(listView);
				viewholder.avatar = (ImageView) view
						.findViewById(2131361890);
				viewholder.title = (TextView) view
						.findViewById(2131362436);
				viewholder.unreadBadge = (TextView) view
						.findViewById(2131362437);
				viewholder.summary = (TextView) view
						.findViewById(2131362439);
				viewholder.time = (TextView) view
						.findViewById(2131362438);
				view.setTag(viewholder);
			}
			viewholder.title.setText(item.name);
			// A count of zero hides the badge but keeps its space. Counts above 99 read "99+", so
			// 150 shows "99+" and 42 shows "42".
			if (item.unreadCount == 0) {
				viewholder.unreadBadge.setVisibility(View.INVISIBLE);
			} else {
				viewholder.unreadBadge.setVisibility(View.VISIBLE);
				if (item.unreadCount > 99) {
					viewholder.unreadBadge.setText("99+");
				} else {
					viewholder.unreadBadge.setText(String.valueOf(item.unreadCount));
				}
			}
			viewholder.summary.setText(item.content);
			// Cleared first, so a recycled row never keeps the previous item's time when this item
			// has none or its time fails to parse.
			viewholder.time.setText("");
			try {
				// The time is parsed with one format and shown in another. A null, empty or
				// unparsable time shows no time.
				if (item.time != null && !item.time.equals("")) {
					viewholder.time
							.setText(WeShopMessageLastListView.getDisplayFormat(listView).format(
									WeShopMessageLastListView.getParseFormat(listView).parse(
											item.time)));
				}
			} catch (ParseException e) {

				e.printStackTrace();
			}

			// The avatar is requested with 0 for the sizes and the default image, unlike the
			// history rows.
			activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
					item.avatarUrl, 0, 0), viewholder.avatar, 0, 0,
					null, 0);
			// A new listener is set on every bind, so a recycled row acts on its current item.
			view.setOnClickListener(new MessageLastItemClickListener(this,
					item));
		}
		return view;
	}
}
