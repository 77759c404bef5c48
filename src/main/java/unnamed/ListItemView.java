/*
 * Inflates listlayout into this LinearLayout and exposes the MyListView found by id list as a
 * public field for the caller to fill.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;
import cn.zhui.client3613581.component.MyListView;

public final class ListItemView extends LinearLayout {

	public MyListView listView;

	public ListItemView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.listlayout, this);
		listView = (MyListView) findViewById(R.id.list);

	}
}
