/*
 * Runnable that shows the stored description in a long toast, on the context of the client's view.
 */
package unnamed;

import android.widget.Toast;

/**
 * Tells the web view's load error.
 */
public final class ErrorMessageRunnable implements Runnable
{
    private final ContentWebViewClient client;
    private final String description;

    public ErrorMessageRunnable(ContentWebViewClient client, String description)
    {
        this.client = client;
        this.description = description;
    }

    public final void run()
    {
        Toast.makeText(client.view.context, description, Toast.LENGTH_LONG).show();
    }
}
