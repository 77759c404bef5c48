package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import unnamed.ImageLoader;

/**
 * The generic screen: shows the view that the intent's extras name.
 */
public class BaseActivity extends Activity
{
    /** Loads the screen's pictures from the server. */
    public final ImageLoader imageLoader = new ImageLoader();
    /** Shown until a picture has arrived. */
    public Bitmap defaultImage;
    /** The width of the screen in pixels. */
    public int screenWidth;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        showContent(getIntent());
    }

    /** Opens the view for the extras that the task which started this screen put in. */
    private void showContent(Intent intent)
    {
        // Module pages, lists and forms


        // Content, web and media
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        if (intent.hasExtra("HtmlPageInfo"))
        {
            unnamed.HtmlPageInfo page = (unnamed.HtmlPageInfo) intent.getSerializableExtra("HtmlPageInfo");
            unnamed.ActionItem action = (unnamed.ActionItem) intent.getSerializableExtra("ActionItem");
            // the detail views for view types 301, 2 and 3, as ActionOpenTask chooses them inline
            if (action.viewType == 301)
            {
                cn.zhui.client3613581.view.PersonDetailPageView view = new cn.zhui.client3613581.view.PersonDetailPageView(this);
                setContentView(view);
                view.init(this, action, page);
            }
            else if (action.viewType == 2)
            {
                cn.zhui.client3613581.view.CommodityDetailPageView view = new cn.zhui.client3613581.view.CommodityDetailPageView(this);
                setContentView(view);
                view.init(this, action, page);
            }
            else if (action.viewType == 3)
            {
                cn.zhui.client3613581.view.WeiboDetailPageView view = new cn.zhui.client3613581.view.WeiboDetailPageView(this);
                setContentView(view);
                view.init(this, action, page);
            }
            else
            {
                cn.zhui.client3613581.view.ContentShowView view = new cn.zhui.client3613581.view.ContentShowView(this);
                setContentView(view);
                view.init(this, action, page);
            }
            return;
        }
        // a web page inside the app, its address in sourceId
        unnamed.ActionItem webAction = (unnamed.ActionItem) intent.getSerializableExtra("ActionItem");
        if (webAction != null && webAction.type == 10)
        {
            cn.zhui.client3613581.view.InnerWebView web = new cn.zhui.client3613581.view.InnerWebView(this);
            setContentView(web);
            web.loadUrl(webAction.sourceId);
            return;
        }


        // Login, account and settings


        // Shop, goods detail, comments and nearby shops


        // Cart, orders and addresses


        // Paying, my orders, logistics and reviews


        // Messages, feed and personal center


    }

    /** Shows a loaded page's title on the screen (content, web and media). */
    public void bindPageResult(unnamed.HtmlPageInfo page)
    {
        if (page != null)
            setTitle(page.title);
    }
}
