/*
 * Shows a full-screen WebView with JavaScript on. On a background thread it loads the server's
 * HTML-mode settings and then runs the ad code on that same thread. The ad code and its helpers
 * reach back through the static accessors: the two latches, the ad layer's views, the loaded flag
 * and the fade-out runnable. openUrl needs the settings to have arrived, because with no address
 * it falls back to their start page.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.AdFadeOutRunnable;
import unnamed.AdRunnable;
import unnamed.ApiClient;
import unnamed.HtmlModeConfig;
import unnamed.PrefsWriter;

/**
 * A web shell that opens the page of its "url" extra (or the server's start page) after the
 * server's pop-up ad (AdRunnable): the page waits until the ad has gone.
 */
public class PhoneGap extends Activity
{
    /**
     * Static, so every instance shares them; onCreate replaces both, so the accessors return the
     * latches of the most recently created activity.
     */
    private static CountDownLatch showLatch = new CountDownLatch(1);
    private static CountDownLatch closeLatch = new CountDownLatch(1);

    /**
     * Made while the activity is constructed on the main thread, so its posts run there.
     */
    public final Handler handler = new Handler();
    public AdConfig adConfig;
    public LinearLayout adLayout;
    public ImageView adImage;
    private HtmlModeConfig config;
    private FrameLayout root;
    private WebView webView;
    private PrefsWriter prefs;
    private boolean adLoaded;
    private final Runnable hideRunnable = new AdFadeOutRunnable(this);

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        root = new FrameLayout(this);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        root.addView(webView);
        setContentView(root);
        // Fresh latches each time, because a counted-down CountDownLatch cannot be reset and would
        // let every waiter pass at once.
        showLatch = new CountDownLatch(1);
        closeLatch = new CountDownLatch(1);
        new Thread()
        {
            public void run()
            {
                config = ApiClient.getHtmlModeConfig(PhoneGap.this);
                adConfig = config.ad;
                // run() is called directly rather than started on a new thread, so the ad code
                // runs on this background thread and only after config and adConfig are set.
                new AdRunnable(PhoneGap.this).run();
            }
        }.start();
    }

    /** Shows the ad once its picture has come; without its picture the ad layer goes. */
    public static void showAd(PhoneGap p)
    {
        if (p.adLayout != null && p.adLoaded)
        {
            p.adLayout.setVisibility(View.VISIBLE);
            p.adLayout.bringToFront();
        }
        else if (p.adLayout != null)
            p.adLayout.setVisibility(View.GONE);
    }

    /** Opens the page: the given address, or the server's start page without one. */
    public static void openUrl(PhoneGap p, String url)
    {
        // Both null and "" pick config.startUrl. loadUrl is a WebView call, so it has to come on
        // the main thread.
        p.webView.loadUrl(url == null || url.equals("") ? p.config.startUrl : url);
    }

    public static CountDownLatch getShowLatch() { return showLatch; }
    public static CountDownLatch getCloseLatch() { return closeLatch; }
    public static Runnable getHideRunnable(PhoneGap p) { return p.hideRunnable; }
    public static void setPrefs(PhoneGap p, PrefsWriter prefs) { p.prefs = prefs; }
    public static PrefsWriter getPrefs(PhoneGap p) { return p.prefs; }
    public static boolean isAdLoaded(PhoneGap p) { return p.adLoaded; }
    public static void setAdLoaded(PhoneGap p, boolean loaded) { p.adLoaded = loaded; }
    public static View getRootView(PhoneGap p) { return p.root; }
    public static FrameLayout getContainer(PhoneGap p) { return p.root; }
}
