/*
 * Binds PageItem lists to a grid of image cells sized from the page content width,
 * config.columnCount and config.format. The constructor computes the cell size once. getView
 * creates each cell at that size and sets title visibility by mode when the cell is new. On every
 * bind it then picks an image URL, falling back to a linked target's cover or image, and sets the
 * title. getCellWidth exposes the width to the containing grid.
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

public final class ImageGridAdapter extends BaseAdapter {
	private ModulePageLayout pageLayout;
	private Context context;
	private ArrayList items;
	private LayoutInflater inflater;
	private int itemWidth;
	private int itemHeight;
	private int mode = 0;
	private ModuleConfig config;

	public ImageGridAdapter(ModulePageLayout pageLayout, Context context,
			ArrayList items, int mode, ModuleConfig config) {
		this.pageLayout = pageLayout;
		this.items = items;
		this.context = context;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.config = config;

		// 计算item宽高
		if (config.columnCount > 0) {
			// Example: a content width of 720 with 3 columns gives 240 px; a columnCount of 0 or
			// less uses the full width as one cell.
			itemWidth = ModulePageLayout.getContentWidth(this.pageLayout) / config.columnCount;
		} else {
			itemWidth = ModulePageLayout.getContentWidth(this.pageLayout);
		}
		// format picks the aspect ratio: 0 and 5 use the golden ratio (240 * 1000 / 1618 = 148), 1
		// is square, 2 and unknown formats are 4:3, 3 is 2:1, 4 is 16:9, 6 is 6:1 and 7 is 3:1.
		// Integer division rounds down.
		switch (config.format) {
		case 0:
		case 5:
			itemHeight = (itemWidth * 1000) / 1618;
			break;
		case 1:
			itemHeight = itemWidth;
			break;
		case 2:
			itemHeight = itemWidth * 3 / 4;
			break;
		case 3:
			itemHeight = itemWidth / 2;
			break;
		case 4:
			itemHeight = (itemWidth * 9) / 16;
			break;
		case 6:
			itemHeight = itemWidth / 6;
			break;
		case 7:
			itemHeight = itemWidth / 3;
			break;
		default:
			itemHeight = itemWidth * 3 / 4;
		}
		this.mode = mode;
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

	public int getCellWidth() {
		return itemWidth;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final PageItem item = (PageItem) items.get(position);
		ImageViewHolder holder;
		if (convertView == null) {
			holder = new ImageViewHolder(this, (byte) 0);
			convertView = inflater.inflate(R.layout.imagelayoutholder, null);
			holder.imageView = (ImageView) convertView
					.findViewById(R.id.imageView);
			holder.imageView.getLayoutParams().width = itemWidth - 0;
			holder.imageView.getLayoutParams().height = itemHeight - 0;
			holder.textView = (TextView) convertView.findViewById(R.id.title);
			// Title visibility is fixed when the cell is created: modes 0, 1 and 3 show the title
			// unless config.hideTitle is set, mode 2 hides it, and other modes keep the layout
			// default.
			switch (mode) {
			case 0:
			case 1:
			case 3:
				if (!config.hideTitle) {
					holder.textView.setVisibility(View.VISIBLE);
					holder.textView.getLayoutParams().width = itemWidth;
				} else {
					holder.textView.setVisibility(View.GONE);
				}
				break;
			case 2:
				holder.textView.setVisibility(View.GONE);
				break;
			default:// 不显示文字
				break;
			}
			convertView.setTag(holder);
		} else {
			holder = (ImageViewHolder) convertView.getTag();
		}

		String imageUrl = "";
		// A type 2 link with a target and no image of its own borrows the target's cover URL when
		// a cover exists, and otherwise the target's image URL. If that is empty, imageUrl stays
		// empty.
		if (item.link.type == 2 && item.link.target != null && item.imageUrl.equals("")) {
			if (item.link.target.cover != null) {
				if (!item.link.target.cover.url.equals("")) {
					imageUrl = item.link.target.cover.url;
				}
			} else {
				if (!item.link.target.imageUrl.equals("")) {
					imageUrl = item.link.target.imageUrl;
				}
			}
		} else {
			imageUrl = item.imageUrl;
		}
		// With no URL, no load is started and the image view is left as it is.
		if (!imageUrl.equals("")) {
			ModulePageLayout.getImageWorker(pageLayout)
					.loadImage(
							context,
							ApiClient.getImageUrl(context, imageUrl, itemWidth,
									itemHeight), holder.imageView,
							ModulePageLayout.getDefaultImage(pageLayout), itemWidth,
							itemHeight, null, 0);
		}

		// Only modes 0 and 1 set the title text on each bind, and an empty title hides the view.
		if (mode <= 1 && !config.hideTitle) {
			if (!(item.title.equals(""))) {
				holder.textView.setVisibility(View.VISIBLE);
				holder.textView.setText(Html.fromHtml(item.title));
			} else {
				holder.textView.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
