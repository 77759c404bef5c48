/*
 * Acts as a refresh callback for the detail page and starts up to two background tasks. A picture
 * task starts only when the page has an image target and the page data's options allow image
 * loading. A detail-data task starts unless the application-wide skip flag is set. Each task is
 * stored on the view before it runs, so the view keeps a handle to it.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class DetailPageLoader implements RefreshCallback {
	private WeShopDetailPageView detailView;
	private DetailPageInfo pageData;

	public DetailPageLoader(WeShopDetailPageView view, DetailPageInfo pageInfo) {
		detailView = view;
		pageData = pageInfo;
	}

	@Override
	public final void onRefresh() {
		if (WeShopDetailPageView.getImageTarget(detailView) != null && pageData.options.loadImages) {
			WeShopDetailPageView.setImageTask(detailView, new ProductImageTask(
					WeShopDetailPageView.getActivity(detailView),
					WeShopDetailPageView.getImageTarget(detailView), null, pageData.images));
			// API 11 and up run each task on the shared thread pool, so that both run at once;
			// older releases use the default execute().
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getImageTask(detailView).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getImageTask(detailView).execute();
			}
		}
		// This check is independent of the image branch, so either task, both or neither may
		// start.
		if (!MyApplication.skipDetailLoad) {
			WeShopDetailPageView.setDataTask(detailView, new DetailDataTask(
					WeShopDetailPageView.getActivity(detailView)));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getDataTask(detailView).executeOnExecutor(
						AsyncTask.THREAD_POOL_EXECUTOR);
			} else {
				WeShopDetailPageView.getDataTask(detailView).execute();
			}
		}
	}
}
