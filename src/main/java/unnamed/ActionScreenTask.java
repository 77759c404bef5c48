/*
 * Does no background work: doInBackground returns null at once, and the screen starts from
 * onPostExecute on the UI thread after execute. The intent carries the whole action and also its
 * zid, actionId, sourceId and actionParam as separate extras, along with the InnerItem.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.component.LayoutRelative;

/**
 * Opens the screen of an action whose view loads its own data: BaseActivity with the action's
 * extras, as the page loaders do. Mode 0 starts it, mode 1 starts it for result 60234.
 */
public class ActionScreenTask extends AsyncTask<Object, Object, Object>
{
    /**
     * Protected so subclasses can read them.
     */
    protected final Context context;
    protected final ActionItem action;
    private final int mode;
    private final InnerItem innerItem;

    public ActionScreenTask(Context context, ActionItem action, int mode, InnerItem innerItem, LayoutRelative layout, RelativeLayout.LayoutParams params)
    {
        this.context = context;
        this.action = action;
        this.mode = mode;
        this.innerItem = innerItem;
    }

    @Override
    protected Object doInBackground(Object... objects)
    {
        return null;
    }

    @Override
    protected void onPostExecute(Object result)
    {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", action);
        intent.putExtra("ZID", action.zid);
        intent.putExtra("ActionID", action.actionId);
        intent.putExtra("SourceID", action.sourceId);
        intent.putExtra("ActionParam", action.actionParam);
        intent.putExtra("InnerItem", innerItem);
        // Without keepHistory the flag removes the new screen from the back stack once the user
        // leaves it.
        if (!action.keepHistory)
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Mode 1 casts the context to Activity, so it needs an activity context; any mode other
        // than 0 or 1 builds the intent but starts nothing.
        if (mode == 0)
            context.startActivity(intent);
        else if (mode == 1)
            ((Activity) context).startActivityForResult(intent, 60234);
    }
}
