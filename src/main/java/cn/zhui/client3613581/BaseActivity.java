package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The generic screen: shows the view that the intent's extras name.
 */
public class BaseActivity extends Activity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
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


    }
}
