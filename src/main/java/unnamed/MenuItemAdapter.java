/*
 * Builds one menu row per action item and reuses rows through a holder kept in each view's tag.
 * Menu types 100, 101, 102 and 105 get a fixed icon and label, with home, option, menu-action and
 * preview click listeners. Every other item picks a built-in icon from its action id and title,
 * falls back to a remote icon, and opens through an item click listener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3613581.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {
	private ArrayList items;
	private LayoutInflater inflater;
	String sourceId;
	/**
	 * Read by the click listeners built here; the home listener, for example, starts the main
	 * activity from this activity.
	 */
	Activity activity;
	final BaseMenuBar menuBar;

	public MenuItemAdapter(BaseMenuBar menuBar, Activity activity,
			ArrayList items, String sourceId) {
		super();
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.sourceId = sourceId;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public final int getCount() {
		return items.size();
	}

	public final Object getItem(int i) {
		return items.get(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		ActionItem actionitem = (ActionItem) items.get(i);
		// A null item returns the passed-in view untouched, which may itself be null.
		if (actionitem != null) {
			MenuItemViewHolder menuitemviewholder;
			// A recycled view is reused only when its tag is a MenuItemViewHolder; otherwise a
			// fresh row is inflated and tagged.
			if (view == null || view.getTag() == null
					|| !(view.getTag() instanceof MenuItemViewHolder)) {
				menuitemviewholder = new MenuItemViewHolder(this);
				view = inflater.inflate(2130903111, null);
				menuitemviewholder.icon = view
						.findViewById(2131362091);
				menuitemviewholder.label = view
						.findViewById(2131361826);
				view.setTag(menuitemviewholder);
			} else {
				menuitemviewholder = (MenuItemViewHolder) view.getTag();
			}
			switch (actionitem.menuType) {
			default:
				// Pick a built-in icon from the action id and title; 0 means load the remote icon
				int j = 0;
				int l;
				String s;
				// Any exception, such as one from a null title, leaves j at 0, so the remote icon
				// path is used.
				try {
					Context context = activity;
					l = actionitem.zid;
					int k = actionitem.actionId;
					s = actionitem.title;
					// Tests run in order and the first match wins. Ids 401 and 800 match on the id
					// alone, and id 500 titles are checked against several strings before the
					// general title checks. An id 500 item whose title contains none of the
					// strings gets the final icon.
					if (k == 401) {
						j = 2130837612;
					} else if (l == 5 && k == 1
							&& s.indexOf(context.getString(2131165239)) != -1) {
						j = 2130837601;
					} else if (k == 500
							&& s.indexOf(context.getString(2131165324)) != -1) {
						j = 2130837630;
					} else if (k == 500
							&& s.indexOf(context.getString(2131165240)) != -1) {
						j = 2130837615;
					} else if (k == 800) {
						j = 2130837613;
					} else if (k == 500
							&& s.indexOf(context.getString(2131165325)) != -1) {
						j = 2130837624;
					} else if (k == 500
							&& s.indexOf(context.getString(2131165227)) != -1) {
						j = 2130837623;
					} else if (k == 500
							&& s.indexOf(context.getString(2131165230)) != -1) {
						j = 2130837616;
					} else if (s.indexOf(context.getString(2131165231)) != -1
							|| s.indexOf(context.getString(2131165232)) != -1) {
						j = 2130837610;
					} else if (s.indexOf(context.getString(2131165233)) != -1) {
						j = 2130837620;
					} else if (s.indexOf(context.getString(2131165234)) != -1) {
						j = 2130837632;
					} else if (s.indexOf(context.getString(2131165235)) != -1) {
						j = 2130837631;
					} else if (k == 500) {
						j = 2130837634;
					}
				} catch (Exception exception) {
				}
				if (j != 0) {
					menuitemviewholder.icon.setBackgroundResource(j);
				} else if (!actionitem.iconUrl.equals("")) {
					// Every "32x32" in the icon URL becomes "64x64", and the change is stored back
					// on the item, so later binds reuse the rewritten URL. The image is loaded at
					// 128 by 128.
					actionitem.iconUrl = actionitem.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(menuBar).loadImage(activity, actionitem.iconUrl,
							menuitemviewholder.icon, null, 128, 128, null, 0);
				}
				if (!actionitem.title.equals("")) {
					menuitemviewholder.label.setText(actionitem.title);
				} else {
					menuitemviewholder.label.setText("");
				}
				// A new listener is attached on every bind, so a recycled row always opens the
				// item it now shows.
				view.setOnClickListener(new MenuItemClickListener(this, actionitem));
				break;

			case 102: 
				menuitemviewholder.icon.setBackgroundResource(2130837622);
				menuitemviewholder.label.setText(menuBar.getResources()
						.getString(2131165241));
				view.setOnClickListener(new MenuActionClickListener(this));
				break;

			case 101: 
				menuitemviewholder.icon.setBackgroundResource(2130837619);
				menuitemviewholder.label.setText(menuBar.getResources()
						.getString(2131165242));
				view.setOnClickListener(new MenuOptionClickListener(this));
				break;

			case 105: 
				menuitemviewholder.icon.setBackgroundResource(2130837625);
				menuitemviewholder.label.setText(menuBar.getResources()
						.getString(2131165342));
				view.setOnClickListener(new MenuPreviewClickListener(this));
				break;

			case 100: 
				menuitemviewholder.icon.setBackgroundResource(2130837617);
				menuitemviewholder.label.setText(menuBar.getResources()
						.getString(2131165266));
				view.setOnClickListener(new HomeMenuClickListener(this));
				break;
			}
		}
		return view;
	}
}
