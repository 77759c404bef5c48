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
    // Shop, goods detail, comments and nearby shops
    /** The screen's width in pixels, for pictures that fill it. */
    public int screenWidth;

    /** Shows the screen's title. */
    public void setTitleText(String title)
    {
        setTitle(title);
    }

    /** Told of the results of the screens that this screen's view started. */
    public unnamed.ActivityResultListener activityResultListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (activityResultListener != null)
            activityResultListener.onActivityResult(requestCode, resultCode, data);
    }

    /** Takes what a list's answer adds for its screen: the title, when it names one. */
    public void applyExtra(String title)
    {
        if (!title.equals(""))
            setTitle(title);
    }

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


        // Login, account and settings


        // Shop, goods detail, comments and nearby shops
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        unnamed.ActionItem shopAction = (unnamed.ActionItem) intent.getSerializableExtra("ActionItem");
        if (intent.hasExtra("ShopHomeIndex"))
        {
            cn.zhui.client3613581.view.WeShopShopHomeView view = new cn.zhui.client3613581.view.WeShopShopHomeView(this);
            view.bindData(this, shopAction, (unnamed.ShopHomeResult) intent.getSerializableExtra("ShopHomeIndex"));
            setContentView(view);
            return;
        }
        if (intent.hasExtra("AroundShopDetail"))
        {
            cn.zhui.client3613581.view.WeShopAroundDetailView view = new cn.zhui.client3613581.view.WeShopAroundDetailView(this);
            view.setData(this, (unnamed.ShopDetailInfo) intent.getSerializableExtra("AroundShopDetail"));
            setContentView(view);
            return;
        }
        if (intent.hasExtra("WeShopItemInfo"))
        {
            cn.zhui.client3613581.view.WeShopDetailPageView view = new cn.zhui.client3613581.view.WeShopDetailPageView(this);
            view.bindData(this, shopAction, (unnamed.DetailPageInfo) intent.getSerializableExtra("WeShopItemInfo"));
            setContentView(view);
            return;
        }
        if (intent.hasExtra("ShakeShops"))
        {
            cn.zhui.client3613581.view.CShakeView view = new cn.zhui.client3613581.view.CShakeView(this);
            view.bindData(this);
            setContentView(view);
            return;
        }
        if (shopAction != null && shopAction.type == 280)
        {
            cn.zhui.client3613581.view.WeShopAroundView view = new cn.zhui.client3613581.view.WeShopAroundView(this);
            view.bindData(this, shopAction);
            setContentView(view);
            return;
        }
        if (shopAction != null && (shopAction.type == 220 || shopAction.type == 222))
        {
            cn.zhui.client3613581.view.WeShopCommentListView view = new cn.zhui.client3613581.view.WeShopCommentListView(this);
            view.bindData(this, shopAction);
            setContentView(view);
            return;
        }


        // Cart, orders and addresses


        // Paying, my orders, logistics and reviews


        // Messages, feed and personal center


    }
}
