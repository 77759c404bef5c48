/*
 * Holds a context and an activity, both set once in the constructor; the constructor does not
 * check either for null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/** Where an action button sits: the context to start its action in and the screen. */
public class ActionViewContext
{
    public final Context context;
    public final Activity activity;

    public ActionViewContext(Context context, Activity activity)
    {
        this.context = context;
        this.activity = activity;
    }
}
