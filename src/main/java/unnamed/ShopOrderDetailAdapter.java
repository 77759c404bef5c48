/*
 * Feeds an order's detail list to a list view, one row per OrderItem in data.items. Items with a
 * product get a product row: image, pre-sale title, count, name, store, price and up to two action
 * buttons. Items without a product get a summary row filled from the order-level info and totals.
 * A convertView is reused only when its tag holds a holder; otherwise a layout is inflated and its
 * views are looked up. Clicks go to ActionClickListener, SecondActionClickListener and
 * OrderItemClickListener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopOrderDetailPage;

/**
 * 订单详细适配器
 * */
public final class ShopOrderDetailAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private OrderDetailData data;
	/**
	 * Package-visible; used here for inflation, strings, colors and the image loader.
	 */
	BaseActivity activity;

	public ShopOrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity activity, OrderDetailData data) {
		this.activity = activity;

		this.inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.data = data;
	}

	public int getCount() {
		// Summary entries count as well, since every item, with or without a product, is one row.
		return this.data.items.size();
	}

	public Object getItem(int position) {
		return this.data.items.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than the items
		// themselves.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		OrderItem order;
		// Starts as the recycled view and is replaced only when a fresh layout is inflated. A null
		// order skips all filling and returns convertView as given.
		View view = convertView;

		order = (OrderItem) this.data.items.get(position);

		if (order != null) {
			if (order.product != null) {
				ItemViewHolder holder;

				// Reuse depends only on the tag being non-null, and the tag is then cast to
				// ItemViewHolder.
				if (convertView != null && convertView.getTag() != null) {
					holder = (ItemViewHolder) convertView.getTag();
				} else {
					holder = new ItemViewHolder(this);
					view = inflater.inflate(2130903209, null);
					holder.productLogo = (ImageView) view.findViewById(R.id.ImageViewProductLogo);
					holder.preSaleTitle = (TextView) view.findViewById(R.id.TextView_PreSaleTitle);
					holder.productCount = (TextView) view.findViewById(R.id.TextView_ProductCount);
					holder.productName = (TextView) view.findViewById(R.id.TextView_ProductName);
					holder.storeName = (TextView) view.findViewById(R.id.TextView_ProductStoreName);
					holder.productPrice = (TextView) view.findViewById(R.id.TextView_ProductPrice);
					holder.firstAction = (TextView) view.findViewById(R.id.ButtonFirstAction);
					holder.secondAction = (TextView) view.findViewById(R.id.ButtonSecondAction);
				}

				// The image URL is built by ApiClient from the order's imageUrl and passed to the
				// activity's loader with the logo view as target.
				activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, order.imageUrl, 0, 0), holder.productLogo, 0, 0, null, 0);

				// A null or empty pre-sale title hides the label with GONE, so a recycled row
				// never keeps an older title visible.
				if (order.preSaleTitle != null && !order.preSaleTitle.equals("")) {
					holder.preSaleTitle.setVisibility(View.VISIBLE);
					holder.preSaleTitle.setText(order.preSaleTitle);
				} else {
					holder.preSaleTitle.setVisibility(View.GONE);
				}

				holder.productCount.setText(order.count);
				holder.productName.setText(order.name);
				holder.storeName.setText(order.store.getName());
				// The price label is a string resource followed directly by the raw price, e.g.
				// the price "12.50" is appended right after that text.
				holder.productPrice.setText(activity.getString(2131165553) + order.price);

				if (order.actions != null) {
					// A button shows only when its slot exists and is non-null. For example, a
					// one-action list shows the first button and hides the second.
					if (order.actions.size() > 0
							&& ((ActionItem) order.actions.get(0) != null)) {
						holder.firstAction.setVisibility(View.VISIBLE);
						holder.firstAction.setText(((ActionItem) order.actions.get(0)).title);

						// Types 244 and 245 get one background with a color resource. Every other
						// type gets another background with white text.
						if (((ActionItem) order.actions.get(0)).type == 244
								|| ((ActionItem) order.actions.get(0)).type == 245) {
							holder.firstAction.setBackgroundResource(2130837549);
							holder.firstAction.setTextColor(activity.getResources()
									.getColor(2131230817));
						} else {
							holder.firstAction.setBackgroundResource(2130837565);
							holder.firstAction.setTextColor(Color.WHITE);
						}

						// The two buttons use different listener classes: the first receives its
						// action, the second the whole order.
						holder.firstAction.setOnClickListener(new ActionClickListener(new ActionViewContext(activity, activity), (ActionItem) order.actions.get(0)));
					} else {
						holder.firstAction.setVisibility(View.GONE);
					}

					if (order.actions.size() > 1
							&& ((ActionItem) order.actions.get(1) != null)) {
						holder.secondAction.setVisibility(View.VISIBLE);
						holder.secondAction.setText(((ActionItem) order.actions.get(1)).title);

						if (((ActionItem) order.actions.get(1)).type == 244
								|| ((ActionItem) order.actions.get(1)).type == 245) {
							holder.secondAction.setBackgroundResource(2130837549);
							holder.secondAction.setTextColor(activity.getResources()
									.getColor(2131230817));
						} else {
							holder.secondAction.setBackgroundResource(2130837565);
							holder.secondAction.setTextColor(Color.WHITE);
						}

						holder.secondAction.setOnClickListener(new SecondActionClickListener(this, order));
					} else {
						holder.secondAction.setVisibility(View.GONE);
					}

				} else {
					// A null actions list hides both buttons.
					holder.firstAction.setVisibility(View.GONE);
					holder.secondAction.setVisibility(View.GONE);
				}
				
				// Every product row, with or without buttons, gets an OrderItemClickListener for
				// the whole row.
				view.setOnClickListener(new OrderItemClickListener(this, order));
			} else {
				SummaryViewHolder holder;

				if (convertView != null && convertView.getTag() != null) {
					holder = (SummaryViewHolder) convertView.getTag();
				} else {
					holder = new SummaryViewHolder(this);
					view = inflater.inflate(2130903210, null);
					holder.orderDate = (TextView) view.findViewById(R.id.TextView_OrderDate);
					holder.orderSn = (TextView) view.findViewById(R.id.TextView_OrderSN);
					holder.paymentType = (TextView) view.findViewById(R.id.TextView_PaymentType);
					holder.productCount = (TextView) view.findViewById(2131362525);
					holder.totalPrice = (TextView) view.findViewById(R.id.TextView_ProductPriceAreaRight);
				}

				// Summary rows ignore the item's own fields and show the same order-level date,
				// serial number, payment type and totals whatever their position.
				holder.orderDate.setText(this.data.orderInfo.date);
				holder.orderSn.setText(this.data.orderInfo.serialNumber);
				holder.paymentType.setText(this.data.orderInfo.paymentType);
				holder.productCount.setText(this.data.totalInfo.productCount);
				holder.totalPrice.setText(this.data.totalInfo.totalPrice);
			}
		}

		return view;
	}

}
