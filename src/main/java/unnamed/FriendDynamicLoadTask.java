/*
 * Fetches a friend-dynamics result in the background while a loading dialog, shown by the
 * constructor, stays up. On success, a mode of 0 or more puts the result and the action item's
 * fields into an intent for the base activity, started plainly for mode 0 or for a result for mode
 * 1. A negative mode instead builds a dynamics view from the result and adds it to the given
 * container. Failures post a message through the action dispatcher, and the dialog is dismissed
 * last.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadTask extends
		AsyncTask<Object, Object, FriendDynamicResult> {
	private FriendDynamicResult result;

	private Context context;
	private ActionItem item;
	private int mode;
	private InnerItem innerItem;
	private LoadingDialog dialog;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private Intent dynamicIntent;

	@Override
	protected final FriendDynamicResult doInBackground(Object... params) {
		return fetchData();
	}

	@Override
	protected final void onPostExecute(
			FriendDynamicResult friendDynamicResult) {
		if (this.result != null) {
			if (this.result.status.success) {
				if (mode >= 0) {
					dynamicIntent = new Intent(context, BaseActivity.class);
					dynamicIntent.putExtra("FriendDynamicList", this.result);
					dynamicIntent.putExtra("ActionItem", item);
					dynamicIntent.putExtra("ZID", item.zid);
					dynamicIntent.putExtra("ActionID", item.actionId);
					dynamicIntent.putExtra("SourceID", item.sourceId);
					dynamicIntent.putExtra("ActionParam", item.actionParam);
					dynamicIntent.putExtra("InnerItem", innerItem);
					if (!item.keepHistory) {
						// FLAG_ACTIVITY_NO_HISTORY
						dynamicIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 builds the intent but starts nothing.
					if (mode == 0) {
						context.startActivity(dynamicIntent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(
								dynamicIntent, 60234);
					}
				} else {
					WeShopFriendDynamicView view = new WeShopFriendDynamicView(
							context);
					view.setLayoutParams(layoutParams);
					// The context is cast to BaseActivity here and to Activity in the other paths,
					// so callers must pass an activity.
					view.setData((BaseActivity) context, this.result);
					container.addView(view);
				}
			} else {
				ActionDispatcher.postToUiHandler((Activity) context,
						this.result.status.message, this.result.status);
			}
		} else {
			// A null result, whether from a thrown fetch or a null return, shows a fixed string
			// resource instead of a status message.
			ActionDispatcher.postToUiHandler((Activity) context,
					context.getString(2131165199), null);
		}
		dialog.dismiss();
		super.onPostExecute(friendDynamicResult);
	}

	public FriendDynamicLoadTask(Context context, ActionItem item,
			int mode, InnerItem items,
			LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.item = item;
		this.mode = mode;
		this.innerItem = items;
		this.container = container;
		this.layoutParams = layoutParams;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private FriendDynamicResult fetchData() {
		try {
			result = ApiClient.getFriendDynamics(context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			dialog.dismiss();
		}
		return result;
	}
}
