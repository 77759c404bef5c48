/*
 * Adapter for the options menu. Each OptionItem becomes an option_item row with a label and an
 * icon looked up by name, and its action type picks the click listener. Rows are recycled through
 * OptionItemHolder tags. Each bind also attaches a touch listener with the row position and resets
 * the list's background on the activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3613581.OptionListActivity;
import cn.zhui.client3613581.R;

import java.util.ArrayList;

public final class OptionListAdapter extends BaseAdapter
{
	/**
	 * The empty default is replaced by the caller's list, which is referenced rather than copied.
	 */
	ArrayList items = new ArrayList();

	private LayoutInflater inflater;
	final OptionListActivity activity;

	public OptionListAdapter(OptionListActivity paramOptionListActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramOptionListActivity;
		this.items = paramArrayList;
		this.inflater = ((LayoutInflater)paramContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	public final int getCount()
	{
		return this.items.size();
	}

	public final Object getItem(int paramInt)
	{
		return this.items.get(paramInt);
	}

	public final long getItemId(int paramInt)
	{
		// Returns the item's action type instead of its position, so two rows with the same action
		// share an id.
		return ((OptionItem)this.items.get(paramInt)).actionType;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		OptionItem localOptionItem = (OptionItem)this.items.get(paramInt);
		if (localOptionItem != null)
		{
			OptionItemHolder localOptionItemHolder;
			// Any non-null tag is taken to be an OptionItemHolder, since this adapter inflates
			// only one row layout.
			if ((paramView == null) || (paramView.getTag() == null))
			{
				localOptionItemHolder = new OptionItemHolder(this);
				paramView = this.inflater.inflate(R.layout.option_item, null);
				localOptionItemHolder.label = paramView.findViewById(R.id.tvwOptionItemLabel);
				localOptionItemHolder.icon = paramView.findViewById(R.id.ivwOptionIcon);
				paramView.setTag(localOptionItemHolder);
			}
			else
			{
				localOptionItemHolder = (OptionItemHolder)paramView.getTag();
			}
			localOptionItemHolder.label.setText(localOptionItem.label);
			// With alternate icons, position 0 loads icon_menu0 and positions 1 to 5 load the next
			// number, so position 2 loads icon_menu3; positions above 5 get no icon call.
			if (this.activity.useAltIcons == true)
			{
				// Rows after the first skip icon_menu1
				switch (paramInt)
				{
				case 0:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + paramInt));
					break;
				case 1:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (paramInt + 1)));
					break;
				case 2:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (paramInt + 1)));
					break;
				case 3:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (paramInt + 1)));
					break;
				case 4:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (paramInt + 1)));
					break;
				case 5:
					localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + (paramInt + 1)));
				}
			}
			else
			{
				// Default icons follow the position directly, so position 4 loads icon_menu4.
				localOptionItemHolder.icon.setImageResource(DensityUtil.getResourceId(this.activity, "icon_menu" + paramInt));
			}
			// Action types outside 1 to 7 attach no click listener.
			switch (localOptionItem.actionType)
			{
			case 1:
				paramView.setOnClickListener(new OptionHomeListener(this));
				break;
			case 2:
				paramView.setOnClickListener(new SettingsOpenClick(this));
				break;
			case 3:
				paramView.setOnClickListener(new OptionUpdateCheckListener(this));
				break;
			case 4:
				paramView.setOnClickListener(new OptionExitListener(this));
				break;
			case 5:
				paramView.setOnClickListener(new OptionAccountListener(this));
				break;
			case 6:
				paramView.setOnClickListener(new OptionAboutListener(this));
				break;
			case 7:
				paramView.setOnClickListener(new OptionLogoutAskListener(this));
			}
			paramView.setOnTouchListener(new OptionTouchListener(this, paramInt));
			// The list background is set again on every bind.
			this.activity.listView.setBackgroundResource(R.drawable.main_background);
		}
		return paramView;
	}
}
