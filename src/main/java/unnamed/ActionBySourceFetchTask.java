/*
 * Works like the fetch by id, but builds its query from two strings: a zone and a source. The
 * parsed ActionGroup, or null after a failure, goes to ExtraActionTask.openForm on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * Fetches an action by its zone and source, which arrive in that order, then opens its form, or shows why it failed.
 */
public final class ActionBySourceFetchTask extends AsyncTask<String, Object, ActionGroup>
{
    private final Activity activity;

    public ActionBySourceFetchTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected ActionGroup doInBackground(String... ids)
    {
        try
        {
            // For example, the arguments "5" and "abc" give ZID=5&SourceID=abc. The values are
            // joined as given, and fewer than two arguments throw inside the try, so the task
            // returns null.
            return new ActionGroup(ApiClient.get(activity, "/action/Action", "ZID=" + ids[0] + "&SourceID=" + ids[1]));
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("ActionBySourceFetchTask", "request failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup result)
    {
        ExtraActionTask.openForm(activity, result, null, null);
    }
}
