package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3613581.BaseActivity;

/**
 * Fetches an action by its zone and source, which arrive in that order, then opens its form, or shows why it failed.
 */
public final class StringPairFetchTask extends AsyncTask<String, Object, ActionGroup>
{
    private final Activity activity;

    public StringPairFetchTask(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    protected ActionGroup doInBackground(String... ids)
    {
        try
        {
            return new ActionGroup(ApiClient.get(activity, "/action/Action", "ZID=" + ids[0] + "&SourceID=" + ids[1]));
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("StringPairFetchTask", "request failed", e);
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
