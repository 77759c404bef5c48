/*
 * Fetches a module page off the UI thread while a loading dialog shows, then handles the result on
 * the UI thread. Mode 0 starts a page activity, mode 1 starts it for a result, and a negative mode
 * adds a module page view to the given parent with the given layout params. A failed status or a
 * missing page is reported through the action dispatcher, after which the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.ModulePageView;

public final class ModulePageLoadTask extends AsyncTask {
	private LoadingDialog dialog;
	private Intent intent;
	private LayoutRelative parent;
	private Context context;
	private InnerItem innerItem;
	private ActionItem action;
	private String sourceId;
	private int mode;
	private RelativeLayout.LayoutParams layoutParams;
	private ModulePage module;

	protected final Object doInBackground(Object aobj[]) {
		return loadModulePage();
	}

	protected final void onPostExecute(Object obj) {
		ModulePage modulepage = (ModulePage) obj;
		if (module != null) {
			if (module.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("ModulePage", module);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!action.keepHistory) {
						// Without keepHistory the page
						// leaves the back stack once left.
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Mode 1 uses request code 60234, which the calling activity can match when
					// the result returns.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					ModulePageView modulepageview = new ModulePageView(context);
					modulepageview.setLayoutParams(layoutParams);
					modulepageview.bindPage((BaseActivity) context, action, module);
					parent.addView(modulepageview);
				}
			} else {
				ActionDispatcher.postToUiHandler((Activity) context,
						module.status.message, module.status);
			}
		} else {
			ActionDispatcher.postToUiHandler((Activity) context,
					context.getString(2131165199), null);
		}
		dialog.dismiss();
		super.onPostExecute(modulepage);
	}

	/**
	 * The dialog is created and shown here in the constructor, so it appears before execute is
	 * called.
	 */
	public ModulePageLoadTask(Context context, ActionItem action,
			String sourceId, int mode, InnerItem innerItem, LayoutRelative parent,
			android.widget.RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.action = action;
		this.mode = mode;
		this.innerItem = innerItem;
		this.parent = parent;
		this.layoutParams = layoutParams;
		this.sourceId = sourceId;
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	/**
	 * The request pairs the action's module id with the action param joined to the source id. An
	 * exception is printed and leaves module null, which onPostExecute reports with a string
	 * resource.
	 */
	private ModulePage loadModulePage() {
		try {
			module = ApiClient.fetchModulePage(context, action.moduleId,
					(new StringBuilder()).append(action.actionParam).append(sourceId)
							.toString());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return module;
	}
}
