package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.zhui.client3613581.view.WeShopAlbumView;
import cn.zhui.client3613581.view.WeShopEvaluationView;
import cn.zhui.client3613581.view.WeShopFriendDynamicView;
import cn.zhui.client3613581.view.WeShopLogisticView;
import cn.zhui.client3613581.view.WeShopMessageHistroyListView;
import cn.zhui.client3613581.view.WeShopMessageLastListView;
import cn.zhui.client3613581.view.WeShopMyOrderView;
import cn.zhui.client3613581.view.WeShopOrderDetailPage;
import cn.zhui.client3613581.view.WeShopPersonalCenterView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.FriendDynamicResult;
import unnamed.HomePageResult;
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
    /** The action that this screen shows. */
    public ActionItem actionItem;
    /** The screen's size. */
    public int screenWidth;
    public int screenHeight;
    /** The avatar shown until one has arrived. */
    public Bitmap defaultAvatar;
    /** Told the results of the screens that this screen's view started. */
    public ActivityResultListener resultListener;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        defaultAvatar = defaultImage;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        showContent(getIntent());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null)
            resultListener.onActivityResult(requestCode, resultCode, data);
    }

    /** Opens the view for the extras that the task which started this screen put in. */
    private void showContent(Intent intent)
    {
        // Module pages, lists and forms


        // Content, web and media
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
        if (intent.getBooleanExtra("WeShopLogin", false))
            setContentView(new cn.zhui.client3613581.view.WeShopLoginView(this));

        // Shop, goods detail, comments and nearby shops


        // Cart, orders and addresses
        if (cn.zhui.client3613581.view.OrderScreens.show(this, intent))
            return;


        // Paying, my orders, logistics and reviews
        actionItem = (ActionItem) intent.getSerializableExtra("ActionItem");
        int payType = actionItem == null ? 0 : actionItem.type;
        if (payType == 232)
            setContentView(new WeShopMyOrderView(this));
        else if (payType == 262)
            setContentView(new WeShopOrderDetailPage(this, actionItem));
        else if (payType == 238)
            setContentView(new WeShopLogisticView(this, actionItem));
        else if (payType == 234)
            setContentView(new WeShopEvaluationView(this, actionItem));
        else if (payType == 200007)
            setContentView(new WeShopAlbumView(this, intent));


        // Messages, feed and personal center
        ActionItem messagesAction = (ActionItem) intent.getSerializableExtra("ActionItem");
        if (intent.hasExtra("FriendDynamicList"))
        {
            WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
            view.setData(this, (FriendDynamicResult) intent.getSerializableExtra("FriendDynamicList"));
            setContentView(view);
        }
        else if (intent.hasExtra("HomePage"))
        {
            WeShopPersonalCenterView view = new WeShopPersonalCenterView(this);
            view.setData(this, messagesAction, (HomePageResult) intent.getSerializableExtra("HomePage"));
            setContentView(view);
        }
        else if (messagesAction != null && messagesAction.type == 240)
        {
            WeShopMessageHistroyListView view = new WeShopMessageHistroyListView(this);
            view.setData(this, messagesAction);
            setContentView(view);
        }
        else if (messagesAction != null && messagesAction.type == 241)
        {
            WeShopMessageLastListView view = new WeShopMessageLastListView(this);
            view.setData(this);
            setContentView(view);
        }
    }

    /** Shows a loaded page's title on the screen (content, web and media). */
    public void bindPageResult(unnamed.HtmlPageInfo page)
    {
        if (page != null)
            setTitle(page.title);
    }
}
