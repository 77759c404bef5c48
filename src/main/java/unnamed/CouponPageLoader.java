/*
 * Background job that loads one page of up to 20 coupons for the activity's current page and
 * merges it into the activity's shared item list. It stores the response, total pages and total
 * count on the activity, sets the list view's hasMore flag, then posts a task showing the list or
 * the empty state. A failed status changes nothing beyond the stored response, and exceptions are
 * only printed.
 */
package unnamed;

import cn.zhui.client3613581.MyCouponActivity;

public final class CouponPageLoader implements Runnable {
	public CouponPageLoader(MyCouponActivity couponActivity) {
		this.couponActivity = couponActivity;
	}

	@Override
	final public void run() {
		try {
			// The response is saved on the activity first; every later step reads it back from
			// there.
			MyCouponActivity.setResponse(this.couponActivity, new CouponListResponse(HttpClient.request(MyCouponActivity.getContext(couponActivity), UrlConfig.getServerUrl(MyCouponActivity.getContext(couponActivity), "") + "/weshop/coupon/wsusercouponlist.json?&CurrentPage=" + MyCouponActivity.getCurrentPage(this.couponActivity) + "&PageSize=20" + UrlConfig.getCommonParams(MyCouponActivity.getContext(couponActivity)), 0, true, false)));
			if (MyCouponActivity.getResponse(couponActivity).status.success) {
				if (MyCouponActivity.getResponse(couponActivity).pagination != null) {
					MyCouponActivity.setTotalPages(this.couponActivity, MyCouponActivity.getResponse(couponActivity).pagination.totalPages);
					MyCouponActivity.setTotalCount(this.couponActivity, MyCouponActivity.getResponse(couponActivity).pagination.totalCount);
				}
				// Page 2 of 3 sets hasMore to true; page 3 of 3 sets it to false.
				if (MyCouponActivity.getCurrentPage(couponActivity) < MyCouponActivity.getTotalPages(couponActivity)) {
					MyCouponActivity.getListView(couponActivity).hasMore = true;
				}
				else {
					MyCouponActivity.getListView(couponActivity).hasMore = false;
				}
				
				// Page 1 replaces the list, and later pages append to what is already loaded.
				if (MyCouponActivity.getCurrentPage(couponActivity) > 1) {
					MyCouponActivity.getCouponItems(couponActivity).addAll(MyCouponActivity.getResponse(couponActivity).items);
				}
				else {
					MyCouponActivity.setCouponItems(couponActivity, MyCouponActivity.getResponse(couponActivity).items);
				}
	
				// Extra items go after the page's own items.
				if (MyCouponActivity.getResponse(couponActivity).extraItems != null && MyCouponActivity.getResponse(couponActivity).extraItems.size() > 0) {
					MyCouponActivity.getCouponItems(couponActivity).addAll(MyCouponActivity.getResponse(couponActivity).extraItems);
				}
				
				if (MyCouponActivity.getCouponItems(couponActivity) != null && MyCouponActivity.getCouponItems(couponActivity).size() > 0) {
					MyCouponActivity.getHandler(couponActivity).post(new ShowCouponPages(this));
				} else {
					MyCouponActivity.getHandler(couponActivity).post(new ShowEmptyState(this));
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	final MyCouponActivity couponActivity;
}
