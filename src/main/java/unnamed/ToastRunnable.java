package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a text in a toast: what the account screens' requests post back to the screen.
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
