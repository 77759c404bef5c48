/*
 * Opens the image dialog activity when a source item's image is tapped. The intent is built and
 * started from the action view's activity and carries the item's sourceId as the "SourceID" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ImageViewDialogActivity;
import cn.zhui.client3613581.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView view;
	private SourceItem item;

	public ActionImageClickListener(ActionView actionView, SourceItem sourceItem) {
		view = actionView;
		item = sourceItem;
	}

	public final void onClick(View clicked) {
		Intent intent = new Intent(ActionView.getActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
