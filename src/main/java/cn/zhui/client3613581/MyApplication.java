/*
 * Application class that holds process-wide static state the screens read and write. onCreate
 * restores the saved login string, builds the two link addresses and the WeChat API. It also
 * registers callbacks that list every created activity and record the last resumed one. finishAll
 * uses that list to close every screen.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

import unnamed.UrlConfig;

/**
 * The application: keeps the shared state that the screens read, and the activities that are open.
 */
public class MyApplication extends Application
{
    /**
     * Set in onCreate. Null until the application has been created.
     */
    public static MyApplication instance;
    public static Context context;
    /** The activity in front, for dialogs that are opened from outside a screen. */
    public static Activity currentActivity;
    /**
     * Always set together with currentActivity, to the same object.
     */
    public static Context currentContext;
    /** The WeChat API that sharing goes through. */
    public static IWXAPI wxApi;

    // Module pages, lists and forms


    // Content, web and media


    // Login, account and settings
    /** The user logged in by phone and code, null before; the kept login is the "login" prefs. */
    public static String loginUser;
    /** The login flag that the logout on the server clears; the session itself is UrlConfig.loginString. */
    public static boolean loggedIn;
    /** Addresses of the two pages that the login screen links to, from the settings; empty when not set up. */
    public static String firstLinkSourceId = "";
    public static String secondLinkSourceId = "";
    /** Set while the login screen opened by a login check is starting, so that it opens once. */
    private static boolean loginOpening;

    /**
     * The application argument is ignored. Only the static flag changes.
     */
    public static void setFlag(MyApplication application, boolean flag)
    {
        loginOpening = flag;
    }

    public static boolean getFlag()
    {
        return loginOpening;
    }

    // Shop, goods detail, comments and nearby shops
    /** Pieces in the user's cart, as the last add to cart answered. */
    public static int cartCount;
    /** While set, the detail page doesn't load its comments. */
    public static boolean skipDetailLoad;
    /** Whether the map SDK accepted the app's key. */
    public boolean mapAuthorized;


    // Cart, orders and addresses


    // Paying, my orders, logistics and reviews


    // Messages, feed and personal center


    private final List<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate()
    {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        // An empty string means no saved session.
        UrlConfig.loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // Server address plus a page path from the resources. Both links are rebuilt on every
        // start.
        firstLinkSourceId = UrlConfig.getServerUrl(this, "") + getString(R.string.first_link_page);
        secondLinkSourceId = UrlConfig.getServerUrl(this, "") + getString(R.string.second_link_page);
        wxApi = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks()
        {
            public void onActivityCreated(Activity activity, Bundle bundle)
            {
                activities.add(activity);
            }

            public void onActivityResumed(Activity activity)
            {
                // Updated on resume but never cleared on pause or destroy, so it can still point
                // to an activity that has left the front.
                currentActivity = activity;
                currentContext = activity;
            }

            public void onActivityDestroyed(Activity activity)
            {
                activities.remove(activity);
            }

            public void onActivityStarted(Activity activity)
            {
            }

            public void onActivityPaused(Activity activity)
            {
            }

            public void onActivityStopped(Activity activity)
            {
            }

            public void onActivitySaveInstanceState(Activity activity, Bundle bundle)
            {
            }
        });
    }

    /** Finishes every open activity. */
    public void finishAll()
    {
        // The loop runs over a copy, so removals made by onActivityDestroyed can't disturb it.
        for (Activity activity : new ArrayList<Activity>(activities))
            activity.finish();
    }
}
