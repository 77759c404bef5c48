/*
 * Supplies the payment-option rows for the activity's payItems list. Each row is inflated fresh
 * and gets a logo looked up by drawable name from the item's type, plus the item's name. A click
 * listener is bound to the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	/**
	 * The same list object as activity.payItems, so getCount and getView always reflect its
	 * current contents.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayItemAdapter(WeShopPayActivity activity, Context context) {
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

		// Type 3 maps to paylogo_1 and type 4 to paylogo_2, while type 5 keeps paylogo_5. Any
		// other type n uses paylogo_n, so type 1 gives paylogo_1 and type 2 gives paylogo_2.
		// getIdentifier returns 0 when no drawable has that name.
		if (((PayItem) items.get(position)).type == 3) {
			int image = activity.getResources().getIdentifier("paylogo_1", "drawable", activity.getPackageName());
			logo.setImageResource(image);
		}
		else if (((PayItem) items.get(position)).type == 4) {
			int image = activity.getResources().getIdentifier("paylogo_2", "drawable", activity.getPackageName());
			logo.setImageResource(image);
		}
		else if (((PayItem) items.get(position)).type == 5) {
			int image = activity.getResources().getIdentifier("paylogo_5", "drawable", activity.getPackageName());
			logo.setImageResource(image);
		}
		else {
			int image = activity.getResources().getIdentifier("paylogo_" + ((PayItem) items.get(position)).type, "drawable", activity.getPackageName());
			logo.setImageResource(image);
		}
		text.setText(((PayItem) items.get(position)).name);

		// The listener keeps only the position and looks the item up again when clicked.
		v.setOnClickListener(new PayItemClickListener(this, position));
		return v;
	}
}
