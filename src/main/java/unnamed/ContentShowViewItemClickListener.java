package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3613581.view.ContentShowView;

/**
 * Handles a choice in the failure dialog built from a StatusResult.
 */
public final class ContentShowViewItemClickListener implements
		DialogInterface.OnClickListener {
	private ContentShowView contentShowView;
	private StatusResult info;
	private Context context;
	private CharSequence[] items;

	public ContentShowViewItemClickListener(ContentShowView contentShowView,
			StatusResult info, Context context, CharSequence[] items) {
		this.contentShowView = contentShowView;
		this.info = info;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The first actions.size() entries are server actions, and the next one is Retry unless
		// retryDisabled is set. With 2 actions, 0–1 run an action and 2 retries; other indexes do
		// nothing.
		if (which < info.actions.size()) {
			ActionDispatcher.startActionInContext(context,
					info.actions.get(which), null);
		} else if ((which == info.actions.size()) && (!info.retryDisabled)) {
			new Thread(contentShowView.loadContent).start();
		}
	}
}
