/*
 * Thread that sends one action and then shows the answer. With no files, run goes through
 * ApiClient.fetchAction; with files, it posts them to the Action URL. Either way the result, or
 * null after a failure, is carried to the UI thread. There the loading dialog closes and openForm
 * chooses between an error message and opening BaseActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import cn.zhui.client3613581.BaseActivity;

/**
 * Action type 4: sends the action, with its files when it has some, off the UI thread, then opens
 * the form that the server answers with, or shows why it failed.
 */
public final class ExtraActionTask extends Thread
{
    private final ExtraParam[] files;
    private final Activity activity;
    private final ActionItem action;
    private final String extraParam;
    private final InnerItem innerItem;
    private final LoadingDialog dialog;

    public ExtraActionTask(ExtraParam[] files, Activity activity, ActionItem action, String extraParam, InnerItem innerItem, LoadingDialog dialog)
    {
        this.files = files;
        this.activity = activity;
        this.action = action;
        this.extraParam = extraParam;
        this.innerItem = innerItem;
        this.dialog = dialog;
    }

    @Override
    public void run()
    {
        ActionGroup group = null;
        try
        {
            if (files == null || files.length == 0)
                group = ApiClient.fetchAction(activity, action.zid, action.actionId, action.sourceId, action.actionParam + extraParam, action, false);
            else
                group = new ActionGroup(HttpClient.post(activity, UrlConfig.getServerUrl(activity, "") + "/action/Action." + UrlConfig.extension + "?ZID=" + action.zid + "&ActionID=" + action.actionId + action.actionParam + extraParam + UrlConfig.getCommonParams(activity), files));
        }
        catch (RuntimeException e)
        {
            // Only runtime exceptions are caught. group then stays null, and openForm turns that
            // into the generic failure message.
            ApiClient.logError("ExtraActionTask", "request failed", e);
        }
        // The inner Runnable can read only a final local, so group is copied into one.
        final ActionGroup result = group;
        activity.runOnUiThread(new Runnable()
        {
            public void run()
            {
                // The dialog closes on every outcome, before any message or form appears.
                dialog.dismiss();
                openForm(activity, result, action, innerItem);
            }
        });
    }

    /**
     * Opens the form that the server answered with, or shows why there is none: its message, or
     * the generic failure when there was no answer.
     */
    static void openForm(Activity activity, ActionGroup result, ActionItem action, InnerItem innerItem)
    {
        if (result == null)
            ActionDispatcher.postToUiHandler(activity, activity.getString(2131165199), null);
        else if (!result.result.success)
            ActionDispatcher.postToUiHandler(activity, result.result.message, result.result);
        else
        {
            Intent intent = new Intent(activity, BaseActivity.class);
            intent.putExtra("ApiFormShowList", result);
            intent.putExtra("ActionItem", action);
            intent.putExtra("InnerItem", innerItem);
            activity.startActivityForResult(intent, 60234);
        }
    }
}
