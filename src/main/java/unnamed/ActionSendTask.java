/*
 * Sends the action through ApiClient.fetchAction on a worker thread, with extraParam appended to
 * actionParam. On the UI thread it hands the answer's message and status to
 * ActionDispatcher.postToUiHandler, or a string resource with no status when the request failed.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Action types 231, 235 and 237: send the action to the server and show what it answers.
 */
public final class ActionSendTask extends AsyncTask<Object, Object, ActionGroup>
{
    private final Context context;
    private final ActionItem action;
    private final String extraParam;

    public ActionSendTask(Context context, ActionItem action, String extraParam)
    {
        this.context = context;
        this.action = action;
        this.extraParam = extraParam;
    }

    @Override
    protected ActionGroup doInBackground(Object... objects)
    {
        try
        {
            // The strings are joined as they are, e.g. actionParam "a=1" and extraParam "&b=2"
            // send "a=1&b=2"; the final false is passed to fetchAction unchanged.
            return ApiClient.fetchAction(context, action.zid, action.actionId, action.sourceId, action.actionParam + extraParam, action, false);
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("ActionSendTask", "request failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup result)
    {
        // A null result means the request threw; in both branches the context is cast to Activity,
        // so it must be one.
        if (result == null)
            ActionDispatcher.postToUiHandler((Activity) context, context.getString(2131165199), null);
        else
            ActionDispatcher.postToUiHandler((Activity) context, result.result.message, result.result);
    }
}
