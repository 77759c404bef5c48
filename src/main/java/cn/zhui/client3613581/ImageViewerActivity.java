/*
 * Shows the image at the intent's "SourceID" in a zoomable WebView, with listeners and a two-row
 * menu built in onCreate before the load starts. Taps on the picture and the menu reach ControlBar
 * through the public controlBar field. Every call to toggle or delayHide restarts one three-second
 * timer on the main-thread Handler. When the timer runs out, the bar is hidden.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.*;

/**
 * Shows a picture (action type 11, its address in "SourceID") in a web view that zooms; a tap
 * shows a control bar with its menu rows (back to the home screen, preview) that hides itself
 * after a while without touches.
 */
public class ImageViewerActivity extends Activity
{
    /**
     * Public so that the listener objects built in onCreate can toggle the bar or delay its
     * hiding. It is null until onCreate assigns it.
     */
    public ControlBar controlBar;
    private String source;

    /** The bar over the picture: shown by a tap, hidden again after three seconds untouched. */
    public static final class ControlBar implements Runnable
    {
        private final View bar;
        /**
         * Created with the activity on the main thread, so the hide in run executes on the UI
         * thread where views may be changed.
         */
        private final Handler handler = new Handler();

        ControlBar(View bar)
        {
            this.bar = bar;
        }

        public void toggle()
        {
            // Flips the bar between VISIBLE and GONE. The timer restarts even when the tap hides
            // the bar, and run then hides it again, which has no visible effect.
            bar.setVisibility(bar.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            delayHide();
        }

        public void delayHide()
        {
            // Removing the pending hide first keeps at most one queued. Without it, an earlier
            // timer could hide the bar less than three seconds after the latest touch.
            handler.removeCallbacks(this);
            handler.postDelayed(this, 3000);
        }

        public void run()
        {
            bar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_imageviewer);
        source = getIntent().getStringExtra("SourceID");
        controlBar = new ControlBar(findViewById(R.id.image_bar));
        WebView web = (WebView) findViewById(R.id.image_webview);
        web.getSettings().setBuiltInZoomControls(true);
        web.setWebChromeClient(new ImageViewerChromeClient(this));
        web.setWebViewClient(new ImageViewerWebViewClient(this));
        web.setOnClickListener(new ImageViewerActionListener(this));
        web.setOnTouchListener(new ImageViewerFocusTouchListener(this));
        // Rows carry only a type, 100 and 105. The adapter decides how each row looks and what it
        // does.
        ArrayList<ActionItem> rows = new ArrayList<ActionItem>();
        for (int type : new int[] { 100, 105 })
        {
            ActionItem row = new ActionItem();
            row.type = type;
            rows.add(row);
        }
        ListView menu = (ListView) findViewById(R.id.image_menu);
        menu.setAdapter(new ImageListAdapter(this, this, rows));
        menu.setOnTouchListener(new ImageViewerTouchListener(this));
        findViewById(R.id.image_close).setOnClickListener(new CloseActivityListener(this));
        // The load comes last, after the chrome client, web client and touch listeners are
        // attached, so they see the page from its first event.
        web.loadUrl(ApiClient.getImageUrl(this, source, 0, 0));
    }

    /**
     * Static accessor through which the listener and client objects read the image address.
     */
    public static String getSource(ImageViewerActivity activity)
    {
        return activity.source;
    }
}
