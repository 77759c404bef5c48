/*
 * Base runnable that shows a short toast with a fixed context and text. run is final, so
 * subclasses only choose the text through the constructor.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a text in a toast: what a screen's background request posts back to it, such as a network error.
 */
class ToastRunnable implements Runnable
{
    private final Context context;
    private final String text;

    ToastRunnable(Context context, String text)
    {
        this.context = context;
        this.text = text;
    }

    public final void run()
    {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
