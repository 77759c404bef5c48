/*
 * Shows the load error's description in a long toast, using the context of the client's web view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells the web view's load error.
 */
final class WebErrorRunnable implements Runnable
{
    private final InnerWebViewClient client;
    private final String description;

    WebErrorRunnable(InnerWebViewClient client, String description)
    {
        this.client = client;
        this.description = description;
    }

    public final void run()
    {
        Toast.makeText(client.webView.context, description, Toast.LENGTH_LONG).show();
    }
}
