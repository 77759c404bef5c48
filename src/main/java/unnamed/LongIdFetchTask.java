package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3613581.BaseActivity;

/**
 * Fetches an action by its id, then opens its form, or shows why it failed.
 */
public final class LongIdFetchTask extends AsyncTask<Long, Object, ActionGroup>
{
    private final Activity activity;

    public LongIdFetchTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected ActionGroup doInBackground(Long... ids)
    {
        try
        {
            return new ActionGroup(ApiClient.get(activity, "/action/Action", "ActionID=" + ids[0]));
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("LongIdFetchTask", "request failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(ActionGroup result)
    {
        if (result == null)
            ActionDispatcher.postToUiHandler(activity, activity.getString(2131165199), null);
        else if (!result.result.success)
            ActionDispatcher.postToUiHandler(activity, result.result.message, result.result);
        else
            activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ApiFormShowList", result), 60234);
    }
}
