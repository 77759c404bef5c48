/*
 * Holds a list row's child views so findViewById runs once per inflated row, not on every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.view.MListView;

public final class MListViewItemHolder {
	ImageView icon;
	TextView title;
	TextView subtitle;
	TextView price;
	TextView badge;
	ImageView arrow;
	TextView extra;

	MListViewItemHolder(MListView listView) {
		
	}
}
