/*
 * Inflates a shared detail layout into this view, hides its refresh control, and loads the page's
 * HTML string straight into the web view rather than fetching a URL. It then passes the same page
 * to the activity through bindPageResult.
 */
package cn.zhui.client3613581.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * A post's detail page: the server's HTML of the post, with its title on the screen.
 */
public class WeiboDetailPageView extends LinearLayout
{
    public WeiboDetailPageView(Context context)
    {
        super(context);
    }

    /**
     * Each call inflates the layout again, so it should run once per view.
     */
    public void init(BaseActivity activity, ActionItem action, HtmlPageInfo page)
    {
        LayoutInflater.from(activity).inflate(R.layout.content_detail, this);
        findViewById(R.id.detail_refresh).setVisibility(View.GONE);
        ((WebView) findViewById(R.id.detail_webview)).loadDataWithBaseURL("", page.html, "text/html", "utf-8", "");
        activity.bindPageResult(page);
    }
}
