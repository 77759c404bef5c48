package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;
import cn.zhui.client3613581.component.MyListView;

public final class ListItemHolderView extends LinearLayout {

	public MyListView listView;

	public ListItemHolderView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.listlayout, this);
		listView = (MyListView) findViewById(R.id.list);

	}
}
