/*
 * Runs on the UI thread after a list load returns a failed status. It shows the status on the view
 * and replaces the list with a single row whose "text" is the given message, bound to one text
 * view of a row layout.
 */
package unnamed;

import cn.zhui.client3613581.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class ListLoadResultRunnable implements Runnable {
	private ListLoadTask task;
	private StatusResult action;
	private String title;

	ListLoadResultRunnable(ListLoadTask listloadtask, StatusResult result,
			String s) {
		task = listloadtask;
		action = result;
		title = s;
	}

	public final void run() {
		task.view.showStatus(action);
		ArrayList arraylist = new ArrayList();
		HashMap hashmap = new HashMap();
		hashmap.put("text", title);
		arraylist.add(hashmap);

		CListFullView.getListView(task.view).setAdapter(new TextListAdapter(CListFullView.getActivity(task.view),
				arraylist, 2130903103, new String[] { "text" }, new int[] { 2131361860 }));
	}
}
