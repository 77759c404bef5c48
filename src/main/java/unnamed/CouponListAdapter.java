/*
 * Adapter for the user's coupon list that picks one of three row layouts from the coupon's type
 * and couponId. Types 1 and 3 share layouts and differ only in icon, while type 2 always uses the
 * privilege icon. A couponId of 0 gives a compact row with a validity line; any other id gives a
 * voucher_item row with a quantity line, a note and use and share buttons. Each layout caches its
 * views in a holder stored as the row tag. The holder class is checked before reuse because rows
 * of different layouts come back through the same convertView.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.zhui.client3613581.MyCouponActivity;
import cn.zhui.client3613581.R;

import java.util.ArrayList;

public final class CouponListAdapter extends BaseAdapter
{
	/**
	 * Caller's CouponItem list, referenced rather than copied.
	 */
	private ArrayList items;
	private Context context;
	/**
	 * Package-visible so the use and share listeners can hand it to MyCouponActivity.
	 */
	final MyCouponActivity activity;

	private LayoutInflater inflater;

	public CouponListAdapter(MyCouponActivity paramMyCouponActivity, Context paramContext, ArrayList paramArrayList)
	{
		this.activity = paramMyCouponActivity;
		this.items = paramArrayList;
		this.context = paramContext;
		this.inflater = LayoutInflater.from(this.context);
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
		// Item ids are simply positions.
		return paramInt;
	}

	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
	{
		CouponItem coupon = (CouponItem)this.items.get(paramInt);
		// Types other than 1, 2 and 3 reach default and get convertView back untouched.
		switch (coupon.type)
		{
		case 1:
		case 3:
			// A zero id selects the compact row with a validity line; a nonzero id gets the full
			// row with buttons.
			if (coupon.couponId == 0L)
			{
				CouponItemHolder localCouponItemHolder2;
				// A missing tag, or a tag of another holder class, means the recycled row has a
				// different layout, so a fresh one is inflated.
				if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponItemHolder)))
				{
					localCouponItemHolder2 = new CouponItemHolder(this.activity);
					paramView = this.inflater.inflate(R.layout.mycoupon_voucher_item, null);
					localCouponItemHolder2.icon = paramView.findViewById(R.id.mycoupon_voucher_image);
					localCouponItemHolder2.title = paramView.findViewById(R.id.mycoupon_voucher_title);
					localCouponItemHolder2.amount = paramView.findViewById(R.id.mycoupon_voucher_amount);
					localCouponItemHolder2.expiry = paramView.findViewById(R.id.mycoupon_voucher_expiry);
					localCouponItemHolder2.status = paramView.findViewById(R.id.mycoupon_voucher_status);
					paramView.setTag(localCouponItemHolder2);
				}
				else
				{
					localCouponItemHolder2 = (CouponItemHolder)paramView.getTag();
				}
				localCouponItemHolder2.title.setText(coupon.title);
				// amount is optional; without it the amount is left empty.
				if (coupon.amount != null)
					localCouponItemHolder2.amount.setText(coupon.amount.text);
				else
					localCouponItemHolder2.amount.setText("");
				// The expiry line is hidden when absent, so a recycled row cannot keep a previous
				// coupon's expiry; coupon_expiry is formatted with the expiry text as its only
				// argument.
				if (coupon.expiry != null)
				{
					localCouponItemHolder2.expiry.setVisibility(View.VISIBLE);
					localCouponItemHolder2.expiry.setText(String.format(this.activity.getResources().getString(R.string.coupon_expiry), new Object[] { coupon.expiry.text }));
				}
				else
				{
					localCouponItemHolder2.expiry.setVisibility(View.GONE);
				}
				// Dashes in both dates become dots and the two are joined by one dash, so start
				// "a-b-c" and end "d-e-f" read "a.b.c-d.e.f" after the can-use prefix. startDate
				// and endDate must be non-null whenever hasDateRange is true.
				if (coupon.hasDateRange == true)
					localCouponItemHolder2.status.setText(this.context.getResources().getString(R.string.coupon_can_use) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				else
					localCouponItemHolder2.status.setText(this.context.getResources().getString(R.string.coupon_can_use) + this.context.getResources().getString(R.string.coupon_nolimit));
				// Type only picks the icon here; each break leaves the switch and skips the
				// full-row code below.
				if (coupon.type == 1)
				{
					localCouponItemHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.type_voucher_large));
					break;
				}
				if (coupon.type != 3)
					break;
				localCouponItemHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.group_large));
				break;
			}
			CouponDetailHolder localCouponDetailHolder;
			// Same recycle check as above, but for the full voucher_item layout.
			if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponDetailHolder)))
			{
				localCouponDetailHolder = new CouponDetailHolder(this.activity);
				paramView = this.inflater.inflate(R.layout.voucher_item, null);
				localCouponDetailHolder.icon = paramView.findViewById(R.id.mycoupon_voucher_image);
				localCouponDetailHolder.title = paramView.findViewById(R.id.mycoupon_voucher_title);
				localCouponDetailHolder.amount = paramView.findViewById(R.id.mycoupon_voucher_amount);
				localCouponDetailHolder.expiry = paramView.findViewById(R.id.mycoupon_voucher_expiry);
				localCouponDetailHolder.dateRange = paramView.findViewById(R.id.mycoupon_voucher_daterange);
				localCouponDetailHolder.useButton = paramView.findViewById(R.id.mycoupon_use);
				localCouponDetailHolder.shareButton = paramView.findViewById(R.id.mycoupon_share);
				localCouponDetailHolder.noteView = paramView.findViewById(R.id.mycoupon_voucher_note);
				paramView.setTag(localCouponDetailHolder);
			}
			else
			{
				localCouponDetailHolder = (CouponDetailHolder)paramView.getTag();
			}
			// Type 1 and type 3 get different icons; no other type reaches this point.
			localCouponDetailHolder.title.setText(coupon.title);
			if (coupon.type == 1)
			{
				localCouponDetailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.type_voucher_large));
			}
			else if (coupon.type == 3)
			{
				localCouponDetailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.group_large));
			}
			// Amount is made visible again because type 2 rows hide it on the same recycled
			// layout.
			localCouponDetailHolder.amount.setVisibility(View.VISIBLE);
			if (coupon.amount != null)
				localCouponDetailHolder.amount.setText(coupon.amount.text);
			else
				localCouponDetailHolder.amount.setText("");
			// The view called expiry holds the quantity line, formatted from quantity and
			// totalAmount.
			localCouponDetailHolder.expiry.setText(String.format(this.activity.getResources().getString(R.string.coupon_quantity), new Object[] { coupon.quantity, coupon.totalAmount }));
			// A null or empty note leaves dateRange empty.
			if ((coupon.note != null) && (!coupon.note.equals("")))
				localCouponDetailHolder.dateRange.setText(coupon.note);
			else
				localCouponDetailHolder.dateRange.setText("");
			// In this layout the expiry date goes to noteView, which is hidden when there is none.
			if (coupon.expiry != null)
			{
				localCouponDetailHolder.noteView.setVisibility(View.VISIBLE);
				localCouponDetailHolder.noteView.setText(String.format(this.activity.getResources().getString(R.string.coupon_expiry), new Object[] { coupon.expiry.text }));
			}
			else
			{
				localCouponDetailHolder.noteView.setVisibility(View.GONE);
			}
			// New listeners are attached on every bind so a recycled row's buttons act on the
			// coupon now shown.
			localCouponDetailHolder.useButton.setOnClickListener(new CouponUseListener(this, coupon));
			localCouponDetailHolder.shareButton.setOnClickListener(new CouponShareListener(this, coupon));
			break;
		case 2:
			// Type 2 uses the same zero-id split, with the privilege icon in both layouts.
			if (coupon.couponId == 0L)
			{
				CouponSimpleHolder localCouponSimpleHolder2;
				if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponSimpleHolder)))
				{
					localCouponSimpleHolder2 = new CouponSimpleHolder(this.activity);
					paramView = this.inflater.inflate(R.layout.mycoupon_privilege_item, null);
					localCouponSimpleHolder2.icon = paramView.findViewById(R.id.mycoupon_voucher_image);
					localCouponSimpleHolder2.title = paramView.findViewById(R.id.mycoupon_voucher_title);
					localCouponSimpleHolder2.status = paramView.findViewById(R.id.mycoupon_voucher_status);
					paramView.setTag(localCouponSimpleHolder2);
				}
				else
				{
					localCouponSimpleHolder2 = (CouponSimpleHolder)paramView.getTag();
				}
				localCouponSimpleHolder2.title.setText(coupon.title);
				localCouponSimpleHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.privilege_small));
				// Builds the validity text the same way as the compact voucher row.
				if (coupon.hasDateRange == true)
					localCouponSimpleHolder2.status.setText(this.context.getResources().getString(R.string.coupon_can_use) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
				else
					localCouponSimpleHolder2.status.setText(this.context.getResources().getString(R.string.coupon_can_use) + this.context.getResources().getString(R.string.coupon_nolimit));
				break;
			}
			CouponDetailHolder localCouponDetailHolder2;
			if ((paramView == null) || (paramView.getTag() == null) || (!(paramView.getTag() instanceof CouponDetailHolder)))
			{
				localCouponDetailHolder2 = new CouponDetailHolder(this.activity);
				paramView = this.inflater.inflate(R.layout.voucher_item, null);
				localCouponDetailHolder2.icon = paramView.findViewById(R.id.mycoupon_voucher_image);
				localCouponDetailHolder2.title = paramView.findViewById(R.id.mycoupon_voucher_title);
				localCouponDetailHolder2.amount = paramView.findViewById(R.id.mycoupon_voucher_amount);
				localCouponDetailHolder2.expiry = paramView.findViewById(R.id.mycoupon_voucher_expiry);
				localCouponDetailHolder2.dateRange = paramView.findViewById(R.id.mycoupon_voucher_daterange);
				localCouponDetailHolder2.useButton = paramView.findViewById(R.id.mycoupon_use);
				localCouponDetailHolder2.shareButton = paramView.findViewById(R.id.mycoupon_share);
				localCouponDetailHolder2.noteView = paramView.findViewById(R.id.mycoupon_voucher_note);
				paramView.setTag(localCouponDetailHolder2);
			}
			else
			{
				localCouponDetailHolder2 = (CouponDetailHolder)paramView.getTag();
			}
			// Privileges show neither an amount nor an expiry line
			localCouponDetailHolder2.noteView.setVisibility(View.GONE);
			localCouponDetailHolder2.amount.setVisibility(View.GONE);
			localCouponDetailHolder2.title.setText(coupon.title);
			localCouponDetailHolder2.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.privilege_small));
			// Unlike the voucher branch, a null amount leaves the earlier text in place; the view
			// is hidden either way.
			if (coupon.amount != null)
				localCouponDetailHolder2.amount.setText(coupon.amount.text);
			localCouponDetailHolder2.expiry.setText(String.format(this.activity.getResources().getString(R.string.coupon_quantity), new Object[] { coupon.quantity, coupon.totalAmount }));
			if ((coupon.note != null) && (!coupon.note.equals("")))
				localCouponDetailHolder2.dateRange.setText(coupon.note);
			else
				localCouponDetailHolder2.dateRange.setText("");
			// Privilege rows use the Item variants of the use and share listeners.
			localCouponDetailHolder2.useButton.setOnClickListener(new CouponUseItemListener(this, coupon));
			localCouponDetailHolder2.shareButton.setOnClickListener(new CouponShareItemListener(this, coupon));
			break;
		default:
			break;
		}
		// Returns the recycled or newly inflated row for this position.
		return paramView;
	}
}
