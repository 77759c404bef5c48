/*
 * Runnable that sets the title of the web view's context to that view's OrgTitle value.
 */
package unnamed;

/**
 * Shows the finished page's title on the screen.
 */
final class PageFinishedRunnable implements Runnable
{
    private final InnerWebViewClient client;

    PageFinishedRunnable(InnerWebViewClient client)
    {
        this.client = client;
    }

    public final void run()
    {
        client.webView.context.setTitle(client.webView.OrgTitle);
    }
}
