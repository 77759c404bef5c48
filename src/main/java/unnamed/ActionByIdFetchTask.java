/*
 * Fetches the action whose id is the first execute argument and parses the answer into an
 * ActionGroup on a worker thread. On the UI thread, the group, or null after a failed request,
 * goes to ExtraActionTask.openForm.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Fetches an action by its id, then opens its form, or shows why it failed.
 */
public final class ActionByIdFetchTask extends AsyncTask<Long, Object, ActionGroup>
{
    private final Activity activity;

    public ActionByIdFetchTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected ActionGroup doInBackground(Long... ids)
    {
        try
        {
            // Only ids[0] is used; with no argument the array index throws
            // ArrayIndexOutOfBoundsException, which is a RuntimeException, so it is logged and
            // ends as null like a failed request.
            return new ActionGroup(ApiClient.get(activity, "/action/Action", "ActionID=" + ids[0]));
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("ActionByIdFetchTask", "request failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup result)
    {
        ExtraActionTask.openForm(activity, result, null, null);
    }
}
