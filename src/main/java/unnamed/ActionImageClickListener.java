package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ImageViewDialogActivity;
import cn.zhui.client3613581.view.ActionView;

public final class ActionImageClickListener implements View.OnClickListener {
	private ActionView view;
	private SourceItem item;

	public ActionImageClickListener(ActionView view1, SourceItem sourceitem) {
		view = view1;
		item = sourceitem;
	}

	/**
	 * Opens the image dialog activity for this item, passing its sourceId under the "SourceID"
	 * extra.
	 */
	public final void onClick(View view1) {
		Intent intent = new Intent(ActionView.getActivity(view),
				ImageViewDialogActivity.class);
		intent.putExtra("SourceID", item.sourceId);
		ActionView.getActivity(view).startActivity(intent);
	}
}
