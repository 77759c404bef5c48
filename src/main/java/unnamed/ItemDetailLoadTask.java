/*
 * Loads an item's detail page in the background, then on the UI thread either opens it as an
 * activity or inserts it into a given container. The constructor shows a loading dialog at once.
 * doInBackground fetches and parses the detail through HttpClient. onPostExecute acts on the
 * result, reports errors through ActionDispatcher and dismisses the dialog.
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
import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * 详情页加载异步类
 */
public final class ItemDetailLoadTask extends AsyncTask {

	private ActionItem actionItem;
	private Context context;
	private int mode;
	private DetailPageInfo itemInfo;
	private InnerItem innerItem;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams layoutParams;
	private LoadingDialog loadingDialog;
	private Intent intent;

	public ItemDetailLoadTask(
		final Context context,
		final ActionItem actionItem,
		final int mode,
		final InnerItem innerItem,
		final LayoutRelative container,
		final RelativeLayout.LayoutParams layoutParams) {
		super();
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.container = container;
		this.layoutParams = layoutParams;
		// The dialog shows as soon as the task is built, and only onPostExecute dismisses it, so a
		// built task has to be executed.
		this.loadingDialog = LoadingDialog.create(context);
		this.loadingDialog.show();
	}

	@Override
	protected final Object doInBackground(final Object[] params) {

		return fetchItemDetail();
	}

	/**
	 * 请求商品详情
	 * @return 请求返回结果
	 */
	private DetailPageInfo fetchItemDetail() {
		try {
			String params = this.actionItem.actionParam;
			String requestUrl = UrlConfig.getServerUrl(context, "")
				+ "/weshop/item/WsItemDetails."
				+ UrlConfig.extension
				+ "?" + params + UrlConfig.getCommonParams(context);
			this.itemInfo = new DetailPageInfo(
				HttpClient.request(context, requestUrl, 0, true, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return this.itemInfo;
	}

	@Override
	protected final void onPostExecute(final Object result) {
		DetailPageInfo resultInfo = (DetailPageInfo) result;
		// This checks the field, not the argument; both hold the same object because
		// doInBackground returns this field.
		if (this.itemInfo != null) {
			if (this.itemInfo.status.success) {
				// Mode 0 starts the detail activity and mode 1 starts it for a result with code
				// 60234. Other non-negative modes build the Intent but start nothing. A negative
				// mode embeds a WeShopDetailPageView in the container instead.
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("WeShopItemInfo", this.itemInfo);
					this.intent.putExtra("ActionItem", this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam", this.actionItem.actionParam);
					this.intent.putExtra("InnerItem", this.innerItem);
					// Without keepHistory the detail activity is flagged NO_HISTORY, so it is
					// removed once the user leaves it.
					if (!this.actionItem.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (this.mode == 0) {
						this.context.startActivity(this.intent);
					} else if (this.mode == 1) {
						((Activity) this.context).startActivityForResult(
							this.intent, 60234);
					}
				} else {
					WeShopDetailPageView weShopDetailPageView =
						new WeShopDetailPageView(context);
					weShopDetailPageView.setLayoutParams(layoutParams);
					weShopDetailPageView.bindData((BaseActivity) context, actionItem,
							itemInfo);
					container.addView(weShopDetailPageView);
				}
			} else {
				ActionDispatcher.postToUiHandler(
					(Activity) this.context, this.itemInfo.status.message, this.itemInfo.status);
			}
		} else {
			ActionDispatcher.postToUiHandler(
				(Activity) this.context,
					this.context.getString(R.string.service_response_empty),
					null);
		}

		loadingDialog.dismiss();
		super.onPostExecute(resultInfo);
	}
}
