/*
 * Hosts the HTML mode. onCreate shows the layout, then on a background thread fetches the
 * HtmlModeConfig, keeps its ad settings and runs AdPopupTask. Other classes build the toolbar,
 * drag it and handle its buttons, and they reach this activity's private state only through the
 * static getters and setters below. That state covers the drag state, the toolbar and its buttons,
 * the prefs writer and the pending upload callback.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.AdConfig;
import unnamed.AdPopupTask;
import unnamed.ApiClient;
import unnamed.FadeOutHideTask;
import unnamed.HtmlModeConfig;
import unnamed.PrefsWriter;

/**
 * The HTML shell: the server's start page in a web view with a toolbar that can be dragged and
 * folded into a floating button, after the server's pop-up ad (AdPopupTask, then
 * HtmlModeInitTask).
 */
public class HtmlModeActivity extends Activity
{
    /**
     * Static but replaced in every onCreate with a one-count latch, so getAdLatch hands out the
     * latest screen's latch and a recreated screen never sees one already counted down.
     */
    private static CountDownLatch adLatch = new CountDownLatch(1);

    /**
     * Created with the activity, on the main thread, so work posted to it from background tasks
     * runs on the main thread.
     */
    public final Handler handler = new Handler();
    /**
     * Written by the background thread in onCreate; both stay null until the config has been
     * fetched.
     */
    public HtmlModeConfig config;
    public AdConfig adConfig;
    public WebView webView;
    public String url;
    /** The page's text, as its script reports it through "zhuievent". */
    public String pageText = "";
    private PrefsWriter prefs;
    /**
     * The drag and fold state, read and written only through the static accessors below.
     */
    private boolean iconLoaded;
    private boolean dragging;
    private boolean moved;
    private int lastY;
    /**
     * The pending answer to the page's file input, set through setUploadMessage and answered once
     * in onActivityResult.
     */
    private ValueCallback uploadMessage;
    private LinearLayout toolbar;
    private ImageView leftButton;
    private ImageView rightButton;
    private ImageView exitButton;
    private ImageView veriButton;
    private ImageView weixinButton;
    private ImageView homeButton;
    /**
     * Made once per activity, so getHideAdRunnable always returns the same instance, which
     * Handler.removeCallbacks needs to cancel a posted run.
     */
    private final Runnable hideAdRunnable = new FadeOutHideTask(this);

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_htmlmode);
        adLatch = new CountDownLatch(1);
        new Thread()
        {
            public void run()
            {
                // The fetch runs off the main thread. AdPopupTask is then run by calling run(), so
                // it runs on this same background thread rather than a new one.
                config = ApiClient.getHtmlModeConfig(HtmlModeActivity.this);
                adConfig = config.ad;
                new AdPopupTask(HtmlModeActivity.this).run();
            }
        }.start();
    }

    /** The picture that the page's file input asked for. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && uploadMessage != null)
        {
            // Request code 1 is the file input's. A cancelled pick or a result without data
            // answers null, and the callback is cleared so it is answered only once.
            Uri uri = data == null || resultCode != RESULT_OK ? null : data.getData();
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
    }

    public static CountDownLatch getAdLatch() { return adLatch; }
    public static void setPrefs(HtmlModeActivity a, PrefsWriter prefs) { a.prefs = prefs; }
    public static PrefsWriter getPrefs(HtmlModeActivity a) { return a.prefs; }
    public static boolean isIconLoaded(HtmlModeActivity a) { return a.iconLoaded; }
    public static void setIconLoaded(HtmlModeActivity a, boolean loaded) { a.iconLoaded = loaded; }
    public static View getAdView(HtmlModeActivity a) { return a.findViewById(R.id.htmlmode_ad); }
    public static Runnable getHideAdRunnable(HtmlModeActivity a) { return a.hideAdRunnable; }
    public static void setUploadMessage(HtmlModeActivity a, ValueCallback message) { a.uploadMessage = message; }
    public static ValueCallback getUploadMessage(HtmlModeActivity a) { return a.uploadMessage; }
    public static void setLastY(HtmlModeActivity a, int y) { a.lastY = y; }
    public static int getLastY(HtmlModeActivity a) { return a.lastY; }
    public static void setDragging(HtmlModeActivity a, boolean dragging) { a.dragging = dragging; }
    public static boolean isDragging(HtmlModeActivity a) { return a.dragging; }
    public static void setMoved(HtmlModeActivity a, boolean moved) { a.moved = moved; }
    public static boolean isMoved(HtmlModeActivity a) { return a.moved; }
    /** The lowest that the toolbar can be dragged to: the bottom of the screen. */
    public static int getMaxBottom(HtmlModeActivity a) { return a.findViewById(R.id.htmlmode_root).getHeight(); }
    public static void setToolbarLayout(HtmlModeActivity a, LinearLayout toolbar) { a.toolbar = toolbar; }
    public static LinearLayout getToolbar(HtmlModeActivity a) { return a.toolbar; }
    public static View getToolbarCover(HtmlModeActivity a) { return a.findViewById(R.id.htmlmode_cover); }
    /** The handle that drags the toolbar; a tap on it folds the toolbar. */
    public static View getTouchButton(HtmlModeActivity a) { return a.findViewById(R.id.htmlmode_handle); }
    /** The floating button of a folded toolbar: a tap goes back or asks to exit. */
    public static View getFloatButton(HtmlModeActivity a) { return a.findViewById(R.id.htmlmode_float); }
    /**
     * The exit touch target is the floating button itself, so both getters return the same view.
     */
    public static View getExitTouchButton(HtmlModeActivity a) { return getFloatButton(a); }
    public static void setLeftButton(HtmlModeActivity a, ImageView v) { a.leftButton = v; }
    public static void setRightButton(HtmlModeActivity a, ImageView v) { a.rightButton = v; }
    public static void setExitButton(HtmlModeActivity a, ImageView v) { a.exitButton = v; }
    public static void setVeriButton(HtmlModeActivity a, ImageView v) { a.veriButton = v; }
    public static void setWeixinButton(HtmlModeActivity a, ImageView v) { a.weixinButton = v; }
    public static void setHomeButton(HtmlModeActivity a, ImageView v) { a.homeButton = v; }
    /**
     * These getters pair with the setters above in order: the first action button is the left one,
     * the second the right one, the exit prompt the exit button, and the hidden and optional
     * buttons the next two.
     */
    public static ImageView getFirstActionButton(HtmlModeActivity a) { return a.leftButton; }
    public static ImageView getSecondActionButton(HtmlModeActivity a) { return a.rightButton; }
    public static ImageView getExitPromptButton(HtmlModeActivity a) { return a.exitButton; }
    public static ImageView getHiddenButton(HtmlModeActivity a) { return a.veriButton; }
    public static ImageView getOptionalButton(HtmlModeActivity a) { return a.weixinButton; }
}
