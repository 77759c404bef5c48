/*
 * Binds a list of PageItem rows for an Android list; each row shows an optional square image, an
 * HTML title, an optional subtitle and an optional summary. The constructor fixes the image edge
 * in pixels once from config.imageSize. getView inflates and skins a row only when there is no
 * tagged view to reuse. It then rebinds content, the alternating background and both listeners on
 * every call. ArticleTouchListener and ArticleClickListener receive the adapter itself, and the
 * touch listener reads the package-visible layout and config fields to restore the row skin after
 * a press.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;

import java.util.ArrayList;

public final class ArticleAdapter extends BaseAdapter {
	final ModulePageLayout layout;

	Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	/**
	 * Kept package-visible, like layout, because ArticleTouchListener reads both to repaint a row
	 * when a touch ends.
	 */
	ModuleConfig config;
	private int itemSize;

	public ArticleAdapter(ModulePageLayout layout, Context context,
			ArrayList items, ModuleConfig config) {
		this.layout = layout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;

		// imageSize 1, 2 and 3 pick 32, 64 and 96 dip, and any other value falls back to 96 dip,
		// so 0 also gives the large size; DensityUtil.dipToPx turns the choice into pixels for
		// this context.
		switch (config.imageSize) {
		case 1:
			itemSize = DensityUtil.dipToPx(this.context, 32.0F);
			break;
		case 2:
			itemSize = DensityUtil.dipToPx(this.context, 64.0F);
			break;
		case 3:
			itemSize = DensityUtil.dipToPx(this.context, 96.0F);
			break;
		default:
			itemSize = DensityUtil.dipToPx(this.context, 96.0F);
		}// 小中大图大小

	}

	public int getCount() {
		return items.size();
	}

	public Object getItem(int position) {
		return items.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		final PageItem item = (PageItem) items.get(position);
		ArticleViewHolder holder;
		// A recycled view without a tag is handled like no view and a fresh row is inflated, so
		// the holder cast only runs on rows this adapter tagged.
		if (convertView != null && convertView.getTag() != null) {
			holder = (ArticleViewHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.articlelayout, null);
			holder = new ArticleViewHolder(this, (byte) 0);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.articletitle);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.articleimage);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.articlesubtitle);
			holder.summaryView = (TextView) convertView
					.findViewById(R.id.articlesummary);

			int textColor;
			// The text color returned by applyContentSkin is set only when the row is created; a
			// reused row keeps the color it was given then.
			textColor = ModulePageLayout.applyContentSkin(layout, convertView, config.contentSkin);
			holder.titleView.setTextColor(textColor);
			holder.summaryView.setTextColor(textColor);
			holder.subtitleView.setTextColor(textColor);
			// When splitLine is 0 the divider keeps its inflated state and holder.divider stays
			// null. A value of 1 uses the primary split line color, and any other nonzero value
			// uses the secondary one.
			if (config.splitLine != 0) {
				holder.divider = convertView.findViewById(R.id.divider);
				holder.divider.setVisibility(View.VISIBLE);
				if (config.splitLine == 1) {
					holder.divider.setBackgroundColor(ModulePageLayout.getSkin(layout).primarySplitLineColor);
				} else {
					holder.divider.setBackgroundColor(ModulePageLayout.getSkin(layout).secondarySplitLineColor);
				}
			}
			convertView.setTag(holder);
		}
		// set color on every bind, since a reused row may have shown the other parity
		if (config.contentSkin > 7) { // 皮肤
			if (config.contentSkin == 8) {
				// Example: position 4 is even and gets latticeEvenColor, while position 5 is odd
				// and gets latticeOddColor.
				if (position % 2 == 0) {
					convertView.setBackgroundColor(ModulePageLayout.getSkin(layout).latticeEvenColor);
				} else {
					convertView.setBackgroundColor(ModulePageLayout.getSkin(layout).latticeOddColor);
				}
			} else if (config.contentSkin == 9) {
				if (position % 2 == 0) {
					convertView.setBackgroundColor(ModulePageLayout.getSkin(layout).gridEvenColor);
				} else {
					convertView.setBackgroundColor(ModulePageLayout.getSkin(layout).gridOddColor);
				}
			}
		}

		// imageUrl is compared with equals, so it must not be null. The view is forced to the
		// itemSize square before the load, and the image is requested from the server at that same
		// size.
		if (!item.imageUrl.equals("")) {
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.getLayoutParams().width = itemSize;
			holder.imageView.getLayoutParams().height = itemSize;

			ModulePageLayout.getImageWorker(layout).loadImage(context,
					ApiClient.getImageUrl(context, item.imageUrl, itemSize, itemSize),
					holder.imageView, ModulePageLayout.getDefaultImage(layout), itemSize, 0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		holder.titleView.setVisibility(View.VISIBLE);
		holder.titleView.setText(Html.fromHtml(item.title));
		// With a summary, the title's minimum line count is cleared; without one, the title is
		// held to at least two lines and the summary is hidden.
		if (!(item.summary == null || item.summary.equals(""))) {
			holder.titleView.setMinLines(0);
			holder.summaryView.setText(Html.fromHtml(item.summary));
			holder.summaryView.setVisibility(View.VISIBLE);
		} else {
			holder.titleView.setMinLines(2);
			holder.summaryView.setVisibility(View.GONE);
		}
		if (!(item.subtitle == null || item.subtitle.equals(""))) {
			holder.subtitleView.setText(Html.fromHtml(item.subtitle));
			holder.subtitleView.setVisibility(View.VISIBLE);
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}
		// Both listeners are replaced on every bind because a reused row now stands for a
		// different position and item, and the touch listener needs the position for its parity
		// colors.
		convertView.setClickable(true);
		convertView.setOnTouchListener(new ArticleTouchListener(
				this, position));
		convertView.setOnClickListener(new ArticleClickListener(this, item));

		return convertView;
	}
}
