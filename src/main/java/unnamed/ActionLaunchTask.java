/*
 * Background task that fetches an action's data and then shows it, either as a new BaseActivity
 * screen or as an ActionView inside a container. The constructor shows a loading dialog at once.
 * doInBackground calls sendRequest, which stores the response in the result field. onPostExecute
 * reads that field on the UI thread, opens or embeds the screen on success, posts an error message
 * otherwise, and then dismisses the dialog. The mode field picks the outcome: 0 starts the
 * activity, 1 starts it for a result, and a negative value embeds the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.ActionView;

public final class ActionLaunchTask extends AsyncTask {
	
	private ActionItem action;
	private String param;
	private Context context;
	private int mode;
	private LoadingDialog dialog;
	private InnerItem item;
	private LayoutRelative container;
	private int shareType;
	private RelativeLayout.LayoutParams layoutParams;
	private ActionGroup result;
	private Intent intent;
	
	@Override
	protected final Object doInBackground(Object[] params) {
		return sendRequest();
	}

	@Override
	protected final void onPostExecute(Object result) {
		ActionGroup accept = (ActionGroup) result;
		// The field is checked, not the parameter; it stays null when the request threw, and that
		// case is reported as a server error below.
		if (this.result != null) { //网络通讯
			if (this.result.result.success) { //返回成功
				if (mode >= 0) { //打开新界面
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ApiFormShowList", this.result);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", item);
					intent.putExtra("ShareType", shareType);
					// Without keepHistory the new screen is not kept in the back stack once the
					// user leaves it.
					if (!action.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					switch (mode) {
						case 0: //转到操作
							context.startActivity(intent);
							break;
						case 1:
							((Activity) context).startActivityForResult(intent, 60234);
							break;
					}
				} else { //打开到容器
					ActionView view = new ActionView(context);
					view.setLayoutParams(layoutParams);
					// In this branch the context must be a BaseActivity, and container and
					// layoutParams must have been passed in, because both are used.
					view.bind((BaseActivity) context, action, this.result, 0);
					container.addView(view);
				}
			} else { //返回失败
				ActionDispatcher.postToUiHandler((Activity) context, this.result.result.message, this.result.result);
			}
		} else { //网络通讯故障
			ActionDispatcher.postToUiHandler((Activity) context, context.getString(R.string.error_server_error), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	public ActionLaunchTask(Context context, ActionItem action, String param, int shareType, int mode, InnerItem item, LayoutRelative container, RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.item = item;
		this.container = container;
		this.layoutParams = layoutParams;
		this.shareType = shareType;
		this.param = param;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	private final ActionGroup sendRequest() {
		try {
			// The extra param string is appended straight onto the action's own actionParam. Any
			// exception is printed and leaves result null, which onPostExecute then reports with
			// the error_server_error string.
			result = ApiClient.fetchAction(context, action.zid, action.actionId, action.sourceId, action.actionParam + param, action, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
