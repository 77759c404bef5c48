/*
 * Menu row model pairing a display label with an action type that selects its click handler.
 */
package unnamed;

import cn.zhui.client3613581.OptionListActivity;

public final class OptionItem
{
	String label = "";
	int actionType = 0;

	public OptionItem(OptionListActivity activity, String label, int actionType)
	{
		this.label = label;
		this.actionType = actionType;
	}
}
