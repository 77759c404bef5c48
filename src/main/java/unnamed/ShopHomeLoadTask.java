/*
 * Loads a shop's home page data, then either opens it in a new BaseActivity or builds a
 * WeShopShopHomeView inside a given container. The constructor shows a loading dialog at once.
 * doInBackground fetches the page with the action item's parameters and stores the parsed
 * ShopHomeResult in a field. onPostExecute reads that field, not its argument, to decide what to
 * show. The dialog is dismissed at the end of onPostExecute.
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
import cn.zhui.client3613581.view.WeShopShopHomeView;

/**
 * 加载店铺主页
 */
public final class ShopHomeLoadTask extends AsyncTask
{

    private LoadingDialog loadingDialog;                    // 加载动画层

    private ShopHomeResult result;                          // 店铺主页结果对象

    private Context context;                                // 上下文对象

    private ActionItem actionItem;                          // 动作项对象

    /**
     * A negative value builds the view in the container; 0 starts the activity plainly; 1 starts
     * it for a result with request code 60234; any other non-negative value starts nothing.
     */
    private int target;                                     // 执行框架目标

    private InnerItem innerItem;                            // 内部项对象

    private Intent intent;                                  // 意图对象

    private LayoutRelative container;                       // 容器布局对象

    private RelativeLayout.LayoutParams layoutParams;       // 参数对象

    /**
     * 构造方法
     * @param context 上下文对象
     * @param actionItem 动作项对象
     * @param target 执行框架目标
     * @param innerItem 内部项对象
     * @param container 容器对象
     * @param layoutParams 参数对象
     */
    public ShopHomeLoadTask(Context context, ActionItem actionItem, int target,
                            InnerItem innerItem, LayoutRelative container,
                            RelativeLayout.LayoutParams layoutParams)
    {

        this.context = context;
        this.actionItem = actionItem;
        this.target = target;
        this.innerItem = innerItem;
        this.container = container;
        this.layoutParams = layoutParams;

        // 创建一个加载框对象
        this.loadingDialog = LoadingDialog.create(this.context);
        // Shown in the constructor, before the task runs, so the dialog stays visible for the
        // whole fetch.
        this.loadingDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params)
    {
        return fetchShopHome();
    }

    @Override
    protected void onPostExecute(Object o)
    {
        // A null result means the fetch threw, and a generic network error is posted instead of a
        // server message.
        if (this.result != null)
        {
            if (this.result.status.success)
            {
                if (this.target >= 0)
                {

                    this.intent = new Intent(this.context,
                                             BaseActivity.class);
                    this.intent.putExtra("ShopHomeIndex",
                                         this.result);
                    this.intent.putExtra("ActionItem",
                                         this.actionItem);
                    this.intent.putExtra("ZID",
                                         this.actionItem.zid);
                    this.intent.putExtra("ActionID",
                                         this.actionItem.actionId);
                    this.intent.putExtra("SourceID",
                                         this.actionItem.sourceId);
                    this.intent.putExtra("ActionParam",
                                         this.actionItem.actionParam);
                    this.intent.putExtra("InnerItem",
                                         this.innerItem);

                    // Without keepHistory the activity is flagged NO_HISTORY, so it is not kept in
                    // the back stack once the user leaves it.
                    if (!this.actionItem.keepHistory)
                    {
                        this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    }

                    // Target 1 casts the context to Activity, so that path needs an Activity
                    // context rather than any Context.
                    if (this.target == 0)
                    {
                        this.context.startActivity(this.intent);

                    }
                    else if (this.target == 1)
                    {
                        ((Activity) this.context).startActivityForResult(this.intent,
                                60234);
                    }

                }
                else
                {

                    // The view gets the caller's layout parameters and is bound before it is
                    // added, so it appears in the container already filled; binding casts the
                    // context to BaseActivity.
                    WeShopShopHomeView weShopShopHomeView = new WeShopShopHomeView(this.context);
                    weShopShopHomeView.setLayoutParams(this.layoutParams);
                    weShopShopHomeView.bindData(((BaseActivity) this.context),
                                          this.actionItem, this.result);

                    this.container.addView(weShopShopHomeView);

                }
            }
            else
            {
                // When the request succeeded but the server reported failure, the server's own
                // status message and status object go to the UI handler.
                ActionDispatcher.postToUiHandler((Activity) this.context,
                                                   this.result.status.message,
                                                   this.result.status);
            }
        }
        else
        {
            ActionDispatcher.postToUiHandler((Activity) this.context,
                                               this.context.getString(R.string.error_network),
                                               null);
        }

        // Dismissed on every outcome; after an exception in the fetch, it was already dismissed
        // once in fetchShopHome.
        this.loadingDialog.dismiss();
        super.onPostExecute(o);
    }

    /**
     * 抓取店铺主页
     * @return 店铺主页结果对象
     */
    private ShopHomeResult fetchShopHome()
    {
        try
        {


            String params = this.actionItem.actionParam;

            String path = "/weshop/shop/wsindex.";
            String format = UrlConfig.extension;

            String token = "";
            String httpUrl = UrlConfig.getServerUrl(context, token);

            // Example: with actionParam "sid=5", the URL is the server base, then
            // "/weshop/shop/wsindex.", the extension, "?sid=5" and the common params.
            String getWeShopItemIndexUrl = httpUrl + path + format + "?" + params + UrlConfig.getCommonParams(context);

            Element json = HttpClient.request(context, getWeShopItemIndexUrl, 0, true,
                                        false);

            this.result = new ShopHomeResult(
                    json);

        }
        catch (Exception e)
        {

            // The exception is only logged; result stays null, which onPostExecute turns into the
            // network-error message.
            e.printStackTrace();

            this.loadingDialog.dismiss();
        }
        return this.result;
    }
}
