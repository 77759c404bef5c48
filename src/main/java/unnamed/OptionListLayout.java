/*
 * Root layout of the options screen. It inflates option_list into itself, stores the list view on
 * the activity with one-pixel dividers, and calls initList only after listView is assigned.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity activity, Context context)
	{
		super(context);
		inflate(context, R.layout.option_list, this);
		activity.listView = findViewById(R.id.lvwOptionList);
		activity.listView.setDividerHeight(1);
		OptionListActivity.initList(activity);
	}
}
