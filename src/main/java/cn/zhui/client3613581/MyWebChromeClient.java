/*
 * Chrome client that forwards progress and title events to the WebChromeClient it wraps. It turns
 * the platform's file chooser request into a call to the three-argument openFileChooser, which is
 * empty here and meant to be overridden. Location prompts are not answered.
 */
package cn.zhui.client3613581;

import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * The web views' chrome client: passes progress and titles on to the client it wraps, and sends a
 * page's file input to the openFileChooser forms that its subclasses write.
 */
public class MyWebChromeClient extends WebChromeClient
{
    /**
     * Receives only the progress and title events. No other callback is forwarded to it.
     */
    private final WebChromeClient client;

    public MyWebChromeClient(WebChromeClient client)
    {
        this.client = client;
    }

    /**
     * These three forms do nothing here, so without a subclass a file request gets no answer.
     */
    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
    {
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType)
    {
    }

    public void openFileChooser(ValueCallback uploadMsg)
    {
    }

    /** A page's file input: the chosen file comes back through the openFileChooser forms. */
    @Override
    public boolean onShowFileChooser(WebView view, final ValueCallback<Uri[]> callback, FileChooserParams params)
    {
        // Adapts the single-Uri callback to the Uri[] callback the platform expects. A null choice
        // is passed on as null.
        ValueCallback<Uri> single = new ValueCallback<Uri>()
        {
            public void onReceiveValue(Uri uri)
            {
                callback.onReceiveValue(uri == null ? null : new Uri[] { uri });
            }
        };
        String[] types = params.getAcceptTypes();
        openFileChooser(single, types.length > 0 ? types[0] : "", params.isCaptureEnabled() ? "camera" : "");
        // Returning true tells the WebView the request has been taken, so it waits for the
        // callback.
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress)
    {
        client.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title)
    {
        client.onReceivedTitle(view, title);
    }

    /**
     * The callback is never called, so no location permission is granted here.
     */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback)
    {
    }
}
