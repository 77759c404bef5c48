/*
 * Each click starts its own thread running this object, so the network call never blocks the UI
 * thread and repeated clicks send repeated requests. run reaches the activity through the row's
 * adapter and list, and it calls MineDelete with the entry's source id.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import cn.zhui.client3613581.view.CListView;

/**
 * A row's delete button: asks the server to delete the entry, off the UI thread; the row goes
 * (RemoveItemTask) once the server has, or the server's message shows.
 */
final class CListDeleteListener implements View.OnClickListener, Runnable
{
    final CListRow target;
    private final ItemViewHolder holder;

    CListDeleteListener(CListRow target, ItemViewHolder holder)
    {
        this.target = target;
        this.holder = holder;
    }

    public void onClick(View view)
    {
        new Thread(this).start();
    }

    public void run()
    {
        Activity activity = CListView.getActivity(target.adapter.listView);
        try
        {
            // Example: source id 7 sends "ID=7"; the answer's StatusInfo child decides the branch.
            StatusResult status = new StatusResult(ApiClient.get(activity, "/list/MineDelete", "ID=" + target.item.action.sourceId).getChild("StatusInfo"));
            if (status.success)
                activity.runOnUiThread(new RemoveItemTask(holder));
            else
                ActionDispatcher.postToUiHandler(activity, status.message, status);
        }
        catch (RuntimeException e)
        {
            // Any RuntimeException, such as a failed request or parse, falls back to a fixed
            // string resource and passes no status.
            ActionDispatcher.postToUiHandler(activity, activity.getString(2131165199), null);
        }
    }
}
