/*
 * Binds PageItem lists to rows with an optional image, a plain-text title and the summary shown in
 * the subtitle view. The title and summary take the config's primary and secondary text colors.
 * The constructor fixes one square image size from config.imageSize. getView reuses a tagged row
 * or inflates a new one, then rebinds every field on each call.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;

import java.util.ArrayList;

public final class TextImageAdapter extends BaseAdapter {
	private ModulePageLayout pageLayout;
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private ModuleConfig config;
	private int itemSize;

	public TextImageAdapter(ModulePageLayout pageLayout, Context context,
			ArrayList items, ModuleConfig config) {
		this.pageLayout = pageLayout;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;
		// Same mapping as ArticleAdapter: 1, 2 and 3 give 32, 64 and 96 dip, and any other value
		// gives 96 dip.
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

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PageItem item = (PageItem) items.get(position);
		TextImageHolder holder;
		// An untagged recycled view is replaced by a freshly inflated row, so the holder cast
		// below only runs on views this adapter tagged.
		if (convertView == null || convertView.getTag() == null) {
			holder = new TextImageHolder(this);
			convertView = inflater.inflate(R.layout.imagetextlayout, null);
			holder.titleView = (TextView) convertView
					.findViewById(R.id.title);
			holder.subtitleView = (TextView) convertView
					.findViewById(R.id.imagetextsubtitle);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imagetextimage);
			convertView.setTag(holder);
		} else {
			holder = (TextImageHolder) convertView.getTag();
		}

		// imageUrl must not be null, and an empty URL hides the image. The image is requested as
		// an itemSize square, but the view keeps its layout size because no layout parameters are
		// set here.
		if (!(item.imageUrl.equals(""))) {
			holder.imageView.setVisibility(View.VISIBLE);
			ModulePageLayout.getImageWorker(pageLayout).loadImage(
					context,
					ApiClient.getImageUrl(context, item.imageUrl, itemSize, itemSize), holder.imageView,
					ModulePageLayout.getDefaultImage(pageLayout), itemSize, 0, null, 0);
		} else {
			holder.imageView.setVisibility(View.GONE);
		}
		// Text is set as is, without HTML parsing, and colors are reapplied on each bind so that
		// reused rows match the config.
		if (item.title != null && !item.title.equals("")) {
			holder.titleView.setVisibility(View.VISIBLE);
			holder.titleView.setText(item.title);
			holder.titleView.setTextColor(config.primaryTextColor);
		} else {
			holder.titleView.setVisibility(View.GONE);
		}
		// The item's summary, not its subtitle, goes into the subtitle view.
		if (item.summary != null && !item.summary.equals("")) {
			holder.subtitleView.setVisibility(View.VISIBLE);
			holder.subtitleView.setText(item.summary);
			holder.subtitleView.setTextColor(config.secondaryTextColor);
		} else {
			holder.subtitleView.setVisibility(View.GONE);
		}
		return convertView;
	}

}
