/*
 * Row adapter for PaylistActivity's payItems list. Each row is inflated fresh, shows the drawable
 * named "paylogo_" followed by the item's type together with the item's name, and gets a
 * PayListClickListener for its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.PaylistActivity;
import cn.zhui.client3613581.R;

import java.util.ArrayList;

public final class PayListAdapter extends BaseAdapter {
	final PaylistActivity activity;
	/**
	 * The activity's list object itself, so rows follow its current contents.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayListAdapter(PaylistActivity activity, Context context) {
		this.activity = activity;
		this.items = activity.payItems;
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public final long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		View v = inflater.inflate(R.layout.pay_listitem, null);
		ImageView logo = (ImageView) v.findViewById(R.id.pay_logo);
		TextView text = (TextView) v.findViewById(R.id.pay_item_text);

		// Types are not remapped: type 2 gives paylogo_2, and a name with no matching drawable
		// yields id 0.
		int drawable = activity.getResources().getIdentifier("paylogo_" + ((PayListItem) items.get(position)).type, "drawable", activity.getPackageName());
		logo.setImageResource(drawable);
		text.setText(((PayListItem) items.get(position)).name);

		v.setOnClickListener(new PayListClickListener(this, position));
		return v;
	}
}
