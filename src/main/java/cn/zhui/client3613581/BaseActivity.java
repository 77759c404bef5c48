package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import cn.zhui.client3613581.view.ModulePageView;
import unnamed.ActionItem;
import unnamed.ImageLoader;
import unnamed.ModulePage;

/**
 * The generic screen: shows the view that the intent's extras name.
 */
public class BaseActivity extends Activity
{
    /** Loads the screen's pictures from the server. */
    public final ImageLoader imageLoader = new ImageLoader();
    /** Shown until a picture has arrived. */
    public Bitmap defaultImage;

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
        if (intent.hasExtra("ModulePage"))
        {
            ModulePageView page = new ModulePageView(this);
            setContentView(page);
            page.bindPage(this, (ActionItem) intent.getSerializableExtra("ActionItem"), (ModulePage) intent.getSerializableExtra("ModulePage"));
            setTitle(((ModulePage) intent.getSerializableExtra("ModulePage")).title);
            return;
        }


        // Content, web and media


        // Login, account and settings


        // Shop, goods detail, comments and nearby shops


        // Cart, orders and addresses


        // Paying, my orders, logistics and reviews


        // Messages, feed and personal center


    }
}
