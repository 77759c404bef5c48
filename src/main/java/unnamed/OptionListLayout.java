package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

/**
 * Inflates option_list into itself and assigns the activity's listView before calling initList, so
 * initList sees it already set.
 */
public final class OptionListLayout extends RelativeLayout
{
	public OptionListLayout(OptionListActivity paramOptionListActivity, Context paramContext)
	{
		super(paramContext);
		inflate(paramContext, R.layout.option_list, this);
		paramOptionListActivity.listView = findViewById(R.id.lvwOptionList);
		paramOptionListActivity.listView.setDividerHeight(1);
		OptionListActivity.initList(paramOptionListActivity);
	}
}
