/*
 * Loads a page for an ActionItem on a background thread, then either starts BaseActivity with the
 * result or builds a detail view inside a given layout. The constructor shows a loading dialog.
 * doInBackground calls loadContent, which picks an ApiClient call by the action's viewType and
 * stores the page in result. onPostExecute reads that field on the UI thread, branches on mode,
 * reports failures through ActionDispatcher and then dismisses the dialog. The context is cast to
 * Activity in several places and to BaseActivity for inline views, so it must be one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutRelative;
import cn.zhui.client3613581.view.CommodityDetailPageView;
import cn.zhui.client3613581.view.ContentShowView;
import cn.zhui.client3613581.view.PersonDetailPageView;
import cn.zhui.client3613581.view.WeiboDetailPageView;

public final class ActionOpenTask extends AsyncTask
{
    private ActionItem action;
    private Context context;
    private Intent intent;
    private InnerItem innerItem;
    private LayoutRelative layout;
    /**
     * Chooses the outcome in onPostExecute: 0 starts BaseActivity, 1 starts it for a result with
     * request code 60234, and any negative value adds a view to layout instead.
     */
    private int mode;
    private RelativeLayout.LayoutParams params;
    private LoadingDialog progress;
    /**
     * Written by loadContent on the worker thread and read in onPostExecute. It stays null when
     * the ApiClient call throws before assigning it.
     */
    private HtmlPageInfo result;
    private String url;

    /**
     * The arguments are ignored; the action and URL come from the constructor.
     */
    protected final Object doInBackground(Object[] objects)
    {
        return loadContent();
    }

    protected final void onPostExecute(Object value)
    {
        // page and result hold the same object here, since doInBackground returns the field that
        // loadContent just set.
        HtmlPageInfo page = (HtmlPageInfo)value;
        if(result != null)
        {
            if(result.status.success)
            {
                // a non-negative mode opens a new activity, otherwise the page is shown inline
                if(mode >= 0)
                {
                    // The loaded page is passed along with the action, its ids and innerItem as
                    // intent extras.
                    intent = new Intent(context, BaseActivity.class);
                    intent.putExtra("HtmlPageInfo", result);
                    intent.putExtra("ActionItem", action);
                    intent.putExtra("ZID", action.zid);
                    intent.putExtra("ActionID", action.actionId);
                    intent.putExtra("SourceID", action.sourceId);
                    intent.putExtra("ActionParam", action.actionParam);
                    intent.putExtra("InnerItem", innerItem);
                    // Without keepHistory the new activity does
                    // not stay on the back stack.
                    if(!action.keepHistory)
                        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                    // Request code 60234 is the one CListActivityResultListener checks when the
                    // started activity returns.
                    if(mode == 0)
                        context.startActivity(intent);
                    else
                    if(mode == 1)
                        ((Activity)context).startActivityForResult(intent, 60234);
                } else
                {
                	// viewType picks the view class: 301, 2 and 3 map to their own detail page
                	// views, while 0 and any other value fall back to ContentShowView. Every
                	// branch applies params before adding the view to layout.
                	switch(action.viewType)
                    {
                    default:
                    {
                        ContentShowView localContentShowView = new ContentShowView(context);
                        localContentShowView.setLayoutParams(params);
                        localContentShowView.init((BaseActivity)context, action, result);
                        layout.addView(localContentShowView);
                    }
                    break;

                    case 0:
                    {
                        ContentShowView localContentShowView = new ContentShowView(context);
                        localContentShowView.setLayoutParams(params);
                        localContentShowView.init((BaseActivity)context, action, result);
                        layout.addView(localContentShowView);
                    }
                    break;
                    
                    case 301: 
                    {
                    	PersonDetailPageView localView = new PersonDetailPageView(context);
                        localView.setLayoutParams(params);
                        localView.init((BaseActivity) context, action, result);
                        layout.addView(localView);
                    }
                	break;
                    
                    case 2:
                    {
                    	CommodityDetailPageView localView = new CommodityDetailPageView(context);
                        localView.setLayoutParams(params);
                        localView.init((BaseActivity) context, action, result);
                        layout.addView(localView);                    
                    }
                    break;
                    
                    case 3:
                    {
                    	WeiboDetailPageView localView = new WeiboDetailPageView(context);
                        localView.setLayoutParams(params);
                        localView.init((BaseActivity) context, action, result);
                        layout.addView(localView);
                    }
                    break;                   
                    }

                }
            } else
            {
                // The server answered but flagged a failure, so its own message and status are
                // passed on.
                ActionDispatcher.postToUiHandler((Activity)context, result.status.message, result.status);
            }
        } else
        {
            // result is null when loadContent caught an exception or the ApiClient call returned
            // null, so a fixed string resource is shown with no status.
            ActionDispatcher.postToUiHandler((Activity)context, context.getString(2131165199), null);
        }
        // The dialog is dismissed on every path, after the view or activity has been started.
        progress.dismiss();
        super.onPostExecute(page);
    }

    /**
     * Must run on the UI thread because it shows the loading dialog right away; the dialog stays
     * up until onPostExecute. paramString is appended to the action's actionParam when the request
     * is built.
     */
    public ActionOpenTask(Context paramContext, ActionItem paramActionItem, String paramString, int paramInt, InnerItem paramInnerItem, LayoutRelative paramLayoutRelative, RelativeLayout.LayoutParams paramLayoutParams)
    {
        context = paramContext;
        action = paramActionItem;
        mode = paramInt;
        innerItem = paramInnerItem;
        layout = paramLayoutRelative;
        params = paramLayoutParams;
        url = paramString;
        progress = LoadingDialog.create(paramContext);
        progress.show();
    }

    /**
     * The switch sends 0, 3, 301 and any unlisted type into one shared block, where the inner if
     * separates detail pages from plain HTML pages.
     */
    private HtmlPageInfo loadContent()
    {
        
        try
        {
	        switch(action.viewType)
		       {
		          case 2:
	                // viewType 2 requests an HTML page with an empty source id and a fixed width
	                // of 0xc8, that is 200.
	                result  = ApiClient.loadHtmlPage(context, action.zid, action.actionId, "", action.actionParam + url, 1, 0, "", "", 0xc8, action, true);
		        	break;
		          default:
			       	case 0:
			       	case 3:
			           case 301:
			        	   // 3 and 301 use loadDetailPage with the same fixed width of 200.
			        	   if(action.viewType == 3 || action.viewType == 301)
			   	        	result  = ApiClient.loadDetailPage(context, action.zid, action.actionId, "", action.actionParam + url, 1, 0, "", "", 0xc8, action, true);
			        	else
			        	{
				            DisplayMetrics displaymetrics = new DisplayMetrics();
				            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
				            // Width is the screen width less 40 pixels, e.g. 720 becomes 680. A
				            // screen exactly 40 pixels wide would give 0, which is replaced by
				            // 280.
				            int pageWidth = displaymetrics.widthPixels - 40;
				            if(pageWidth == 0)
				                pageWidth = 280;
				            // NoOptimize from the private htmlshow preferences defaults to 0 and
				            // is passed straight into the request.
				            SharedPreferences sp = context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
				            int NoOpti = sp.getInt("NoOptimize", 0);
				        	result  = ApiClient.loadHtmlPage(context, action.zid, action.actionId, action.sourceId, action.actionParam + url, 1, NoOpti, "", "", pageWidth, action, false);
			        	}
	        	
   	        		}
	       }
        catch(Exception localException)
        {
            // The error is only printed. result keeps what it held, null on a fresh task, and
            // onPostExecute then shows the generic error.
            localException.printStackTrace();        
         }
        return result;
    }
}
