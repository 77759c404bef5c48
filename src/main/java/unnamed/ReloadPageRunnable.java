/*
 * Shows client.view's progress dialog when run; as a Runnable it can be posted to the UI thread
 * from other threads.
 */
package unnamed;

/**
 * Shows the progress while a link's reload fetches the content.
 */
public final class ReloadPageRunnable implements Runnable
{
    private final ContentWebViewClient client;

    public ReloadPageRunnable(ContentWebViewClient client)
    {
        this.client = client;
    }

    public final void run()
    {
        client.view.progressDialog.show();
    }
}
