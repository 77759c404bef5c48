/*
 * On click, starts ShareActivity from the content view's context with three extras taken from the
 * action item, the share info and the view given at construction.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ShareActivity;
import cn.zhui.client3613581.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener {
	private ContentShowView contentShowView;
	private ActionItem actionItem;
	/**
	 * Only its title is read.
	 */
	private ShareInfo shareInfo;

	public ContentShareClickListener(ContentShowView contentShowView,
			ActionItem actionItem, ShareInfo shareInfo) {
		this.contentShowView = contentShowView;
		this.actionItem = actionItem;
		this.shareInfo = shareInfo;
	}

	@Override
	public final void onClick(View v) {
		// Starts ShareActivity with the action item under "ActionItem" and the share title under
		// "Title". Both keys must match what ShareActivity reads.
		Intent intent = new Intent(contentShowView.context, ShareActivity.class);
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("Title", shareInfo.title);
		// webUrl is read at click time rather than at construction, so the view's latest value is
		// sent.
		intent.putExtra("URL", contentShowView.webUrl);
		contentShowView.context.startActivity(intent);
	}
}
