/*
 * WebViewClient of the HTML shell that decides for each URL whether the web view loads it or an
 * outside app gets it. On each finished page it turns network images back on and records the URL
 * on the popup task's activity.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The HTML shell's pages: web links load in place, other schemes (tel:, mailto:, ...) go to the
 * app that handles them; pictures load once a page has finished.
 */
final class HtmlWebViewClient extends WebViewClient
{
    private final HtmlModeInitTask initTask;

    HtmlWebViewClient(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        // Returning false lets the WebView load http and https itself. The prefix check is
        // case-sensitive, so "HTTP:" goes to an intent.
        if (url.startsWith("http:") || url.startsWith("https:"))
            return false;
        initTask.popupTask.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        return true;
    }

    public final void onPageFinished(WebView view, String url)
    {
        // Turning network images back on here lets pictures load after the text; the activity's
        // url field then tracks the page now shown.
        view.getSettings().setBlockNetworkImage(false);
        initTask.popupTask.activity.url = url;
        super.onPageFinished(view, url);
    }
}
