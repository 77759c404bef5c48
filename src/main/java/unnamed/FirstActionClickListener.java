package unnamed;

import android.view.View;

/**
 * The first action button: in the HTML shell's toolbar it goes back a page.
 */
final class FirstActionClickListener implements View.OnClickListener
{
    private HtmlModeInitTask initTask;

    FirstActionClickListener(HtmlModeInitTask initTask)
    {
        this.initTask = initTask;
    }

    public final void onClick(View v)
    {
        if (initTask != null && initTask.popupTask.activity.webView.canGoBack())
            initTask.popupTask.activity.webView.goBack();
    }
}
