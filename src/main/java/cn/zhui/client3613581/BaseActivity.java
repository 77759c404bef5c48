package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.DisplayMetrics;

import cn.zhui.client3613581.view.WeShopFriendDynamicView;
import cn.zhui.client3613581.view.WeShopMessageHistroyListView;
import cn.zhui.client3613581.view.WeShopMessageLastListView;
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
    // Messages, feed and personal center: the screen's size, the avatar shown until one has
    // arrived, and the shown view's listener for the results of the screens it opens.
    public int screenWidth;
    public int screenHeight;
    public Bitmap defaultAvatar;
    public ActivityResultListener resultListener;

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


        // Cart, orders and addresses


        // Paying, my orders, logistics and reviews


        // Messages, feed and personal center
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        defaultAvatar = defaultImage;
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

    // Messages, feed and personal center: hands the results on to the shown view.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultListener != null)
            resultListener.onActivityResult(requestCode, resultCode, data);
    }
}
