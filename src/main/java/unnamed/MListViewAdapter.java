/*
 * Adapter that renders MListViewItem entries as list rows: each row shows an optional image, an
 * HTML title and a price, and a click dispatches the item's action. Row views are recycled through
 * a holder cached in the view tag.
 */
package unnamed;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.MListView;

import java.util.List;

public final class MListViewAdapter extends PagedListAdapter {
	private LayoutInflater inflater;
	private BaseActivity activity;
	final MListView listView;
	/**
	 * Not final: the update task swaps in a new list when page 1 is loaded, so getCount and
	 * getItem read whichever list is current.
	 */
	List items;

	public MListViewAdapter(MListView listView, BaseActivity context,
			ListScrollTracker adapterConfig, List items) {
		super(context, adapterConfig, items);
		this.listView = listView;
		this.activity = context;
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	protected final View createItemView(int position, View convertView, ViewGroup parent) {
		final MListViewItem item = (MListViewItem) this.items.get(position);
		MListViewItemHolder holder = null;
		// A fresh row is inflated only when there is no view to recycle; its holder is stored as
		// the tag for later reuse.
		if (convertView == null) {
			holder = new MListViewItemHolder(this.listView);
			convertView = this.inflater.inflate(R.layout.act_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.image_view);
			holder.title = (TextView) convertView.findViewById(R.id.title_view);
			holder.subtitle = (TextView) convertView
					.findViewById(R.id.subtitle_view);
			holder.price = (TextView) convertView.findViewById(R.id.price_view);
			holder.badge = (TextView) convertView.findViewById(R.id.badge_view);
			holder.arrow = (ImageView) convertView.findViewById(R.id.arrow_view);
			holder.extra = (TextView) convertView.findViewById(R.id.extra_view);
			// 绑定数据
			convertView.setTag(holder);
		} else {
			holder = (MListViewItemHolder) convertView.getTag();
		}
		// images must hold at least one entry; an empty first entry hides the icon, otherwise it
		// is loaded at 95dp converted to pixels for both width and height.
		if (!item.images.get(0).equals("")) {
			holder.icon.setVisibility(View.VISIBLE);
			int defaultimgsize = DensityUtil.dipToPx(activity, 95.0F);
			activity.imageLoader.loadImage(this.activity,
					ApiClient.getImageUrl(activity, item.images.get(0), defaultimgsize,
							defaultimgsize), holder.icon, activity.defaultImage,
					defaultimgsize, defaultimgsize, null, 0);
		} else {
			holder.icon.setVisibility(View.GONE);
		}
		if (!item.title.equals("")) {
			holder.title.setVisibility(View.VISIBLE);
			holder.title.setText(Html.fromHtml(item.title));
		} else {
			holder.title.setVisibility(View.GONE);
		}
		if (item.price != null) {
			holder.price.setVisibility(View.VISIBLE);
			holder.price.setText(item.price.getDisplayText());
		} else {
			holder.price.setVisibility(View.GONE);
		}
		// These views are hidden on every bind, so a recycled row never shows stale contents.
		holder.subtitle.setVisibility(View.GONE);
		holder.badge.setVisibility(View.GONE);
		holder.arrow.setVisibility(View.GONE);
		holder.extra.setVisibility(View.GONE);
		// A new listener per bind makes a recycled row act on its current item.
		convertView.setOnClickListener(new MListViewItemClickListener(this, item));
		return convertView;
	}
}
