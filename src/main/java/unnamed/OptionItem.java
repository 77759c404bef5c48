package unnamed;

import cn.zhui.client3613581.OptionListActivity;

/**
 * One menu row. actionType becomes its item id and picks its click listener.
 */
public final class OptionItem
{
	String label = "";
	int actionType = 0;

	public OptionItem(OptionListActivity paramOptionListActivity, String paramString, int paramInt)
	{
		this.label = paramString;
		this.actionType = paramInt;
	}
}
