/*
 * Fetches one page of the full list view in the background, using the view's source id, page and
 * params, and sets the loading flag first. On success the view posts the result. A failed status
 * posts a message row. An exception clears the flag and posts an error runnable.
 */
package unnamed;

import cn.zhui.client3613581.view.CListFullView;

public final class ListLoadTask implements Runnable {
	final CListFullView view;

	public ListLoadTask(CListFullView clistfullview) {
		view = clistfullview;
	}

	public final void run() {
		CListFullView.setLoading(view, true);
		try {
			CListFullView.setResult(view, ApiClient.fetchList(CListFullView.getActivity(view),
					CListFullView.getSourceId(view), "", CListFullView.getPage(view),
					0, CListFullView.getParams(view)));
			CListFullView.setFirstLoad(view, false);
			if (CListFullView.getResult(view).status.success) {
				CListFullView.postResult(view);
			} else {
				CListFullView.getHandler(view).post(new ListLoadResultRunnable(this,
						CListFullView.getResult(view).status, CListFullView.getResult(view).status.message));
			}
		} catch (Exception exception) {
			CListFullView.setLoading(view, false);
			CListFullView.getHandler(view).post(new ListLoadErrorRunnable(this, exception));
		}
	}
}
