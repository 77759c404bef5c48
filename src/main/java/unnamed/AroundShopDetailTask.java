/*
 * Loads a nearby shop's details in an AsyncTask and then shows them. The loading dialog appears as
 * soon as the task is built. In the background it checks connectivity, builds the detail URL from
 * the shop id and common params, and parses the response into AroundShopDetail. Back on the UI
 * thread, targetType decides how to show it: 0 starts BaseActivity, 1 starts it for result code
 * 60234, and a negative value adds a WeShopAroundDetailView directly into the given layout. A
 * missing result posts an error message instead.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.WeShopAroundDetailView;

/**
 * 附近商家详细加载任务
 * */
public final class AroundShopDetailTask extends AsyncTask {
	/**
	 * Filled by loadDetail and returned as the task result; it stays null when offline or when the
	 * request throws.
	 */
	private AroundShopDetail detail;
	private ActionItem item;
	private Context context;
	private Intent intent;
	/**
	 * A value above 1 passes the >= 0 check and builds the intent, but starts no activity.
	 */
	private int targetType;

	private int shopId;
	private InnerItem innerItem;
	private LoadingDialog progressDialog;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;

	/**
	 * 
	 * @param context 上下文
	 * @param item 操作项
	 * @param targetType 0：启动新页面；1：启动新页面并等待结果；小于0：在layout中直接添加详情视图
	 * @param shopId 点击商家的Id
	 * @param innerItem 内嵌项
	 * @param layout 直接显示详情时的父布局
	 * @param layoutParams 直接显示详情时的布局参数
	 */
	public AroundShopDetailTask(Context context, ActionItem item,int targetType, int shopId, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams layoutParams){
		this.item = item;
		this.context = context;
		this.targetType = targetType;
		this.shopId = shopId;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// Created and shown here, before the task runs, and dismissed in onPostExecute.
		this.progressDialog = LoadingDialog.create(context);
		this.progressDialog.show();
	}

	protected final Object doInBackground(Object[] params) {
		return this.loadDetail();
	}

	/**
	 * 加载附近商家详情
	 */
	private AroundShopDetail loadDetail() {
		try {
			if(DensityUtil.isOnline(this.context)){
				String actionParam = this.item.actionParam;
				
				// The list passes the shop's id; an action (281) names it in its param instead.
				int shopId = this.shopId != 0 ? this.shopId : Integer.parseInt(actionParam.trim());
				String serverUrl = UrlConfig.getServerUrl(this.context, "");
				StringBuilder url = new StringBuilder(serverUrl).append("/weshop/shoploc/wslocdetails.").append(UrlConfig.extension);
				url.append("?locId=");
				// For example, shopId 0 with actionParam " 57 " parses to 57, so the URL gets
				// ?locId=57 followed by the common params.
				url.append(shopId);
				url.append(UrlConfig.getCommonParams(this.context));//追加公共参数

				int cacheMode = 0;
				Element detail = HttpClient.request(this.context, url.toString(), cacheMode, true, false);

				this.detail = new AroundShopDetail(detail);
			}else{
				// When offline, a string resource message is posted and detail stays null, so
				// onPostExecute also posts its own error.
				ActionDispatcher.postToUiHandler((Activity)this.context, this.context.getString(2131165639), null);
			}
		} catch (Exception networkError) {
			networkError.printStackTrace();
			this.progressDialog.dismiss();
		}

		// Returns the field rather than a local, so a failed request leaves it as it was: null on
		// the first run.
		return this.detail;
	}

	/**
	 * 更新界面上显示的商家信息
	 */
	protected final void onPostExecute(Object result) {
		AroundShopDetail resultDetail = (AroundShopDetail) result;

		// Both the detail and its info must be non-null; otherwise an error string resource is
		// posted.
		if (resultDetail != null && resultDetail.info != null) {
			if (targetType >= 0) {
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
								+ this.item.type);
				ApiClient.logDebug("ZhuiDebug", "ActionHandle  shopDetail...."
						+ resultDetail);

				this.intent = new Intent(this.context, BaseActivity.class);
				this.intent.putExtra("AroundShopDetail", resultDetail.info);
				this.intent.putExtra("ActionItem", this.item);
				this.intent.putExtra("ZID", this.item.zid);
				this.intent.putExtra("ActionID", this.item.actionId);
				this.intent.putExtra("SourceID", this.item.sourceId);
				this.intent.putExtra("ActionParam", this.item.actionParam);
				this.intent.putExtra("InnerItem", this.innerItem);
				
				// Without keepHistory, the opened activity is not kept on the back stack once the
				// user leaves it; setFlags replaces any flags the intent already had.
				if (!this.item.keepHistory)
				   this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

				if (targetType == 0) {
					this.context.startActivity(this.intent);
				} else if (targetType == 1) {
					((Activity) this.context).startActivityForResult(this.intent, 60234);
				}
			} else {
				WeShopAroundDetailView weShopAroundDetailPage;

				weShopAroundDetailPage = new WeShopAroundDetailView(context);
				weShopAroundDetailPage.setLayoutParams(this.layoutParams);
				weShopAroundDetailPage.setData((BaseActivity) context,
						resultDetail.info);
				// Inline mode: the detail view is added to the supplied layout using the supplied
				// params.
				this.layout.addView(weShopAroundDetailPage);
			}
		} else {
			ActionDispatcher.postToUiHandler((Activity) this.context, this.context
									.getString(2131165199),
							null);
		}

		this.progressDialog.dismiss();
		super.onPostExecute(resultDetail);
	}

}
