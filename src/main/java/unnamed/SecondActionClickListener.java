package unnamed;

import android.view.View;

/**
 * The second action button: in the HTML shell's toolbar it goes forward a page.
 */
final class SecondActionClickListener implements View.OnClickListener
{
    private HtmlModeInitTask initTask;

    SecondActionClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final void onClick(View v)
    {
        if (initTask != null && initTask.popupTask.activity.webView.canGoForward())
            initTask.popupTask.activity.webView.goForward();
    }
}
