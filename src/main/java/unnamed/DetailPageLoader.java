package unnamed;

import android.os.Build;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * On refresh, starts the product image task and the detail data task for the detail page.
 */
public final class DetailPageLoader implements RefreshCallback {
	private WeShopDetailPageView detailView;
	private DetailPageInfo pageData;

	public DetailPageLoader(WeShopDetailPageView view, DetailPageInfo pageInfo) {
		detailView = view;
		pageData = pageInfo;
	}

	@Override
	public final void onRefresh() {
		// Images load only when a target view exists and the page options allow images.
		if (WeShopDetailPageView.getImageTarget(detailView) != null && pageData.options.loadImages) {
			WeShopDetailPageView.setImageTask(detailView, new ProductImageTask(
					WeShopDetailPageView.getActivity(detailView),
					WeShopDetailPageView.getImageTarget(detailView), null, pageData.images));
			// API 11 and up run each task on a new pool of three core threads, shut down once the
			// task is queued so that its thread ends with it; older releases use the default
			// execute().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ThreadPoolExecutor imagePool = new ThreadPoolExecutor(3, 100, 0L,
						TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue());
				WeShopDetailPageView.getImageTask(detailView).executeOnExecutor(
						imagePool);
				imagePool.shutdown();
			} else {
				WeShopDetailPageView.getImageTask(detailView).execute();
			}
		}
		// The data load is skipped entirely while the application-wide flag is set.
		if (!MyApplication.skipDetailLoad) {
			WeShopDetailPageView.setDataTask(detailView, new DetailDataTask(
					WeShopDetailPageView.getActivity(detailView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				ThreadPoolExecutor dataPool = new ThreadPoolExecutor(3, 100, 0L,
						TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue());
				WeShopDetailPageView.getDataTask(detailView).executeOnExecutor(
						dataPool);
				dataPool.shutdown();
			} else {
				WeShopDetailPageView.getDataTask(detailView).execute();
			}
		}
	}
}
