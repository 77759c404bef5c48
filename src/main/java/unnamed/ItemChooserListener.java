/*
 * Click handler for a list of choices built from a status result. The first entries map one to one
 * onto the result's actions. The entry right after them restarts the view's load task on a new
 * thread, unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3613581.view.CommodityDetailPageView;

public final class ItemChooserListener implements DialogInterface.OnClickListener {
    private Context context;
    private StatusResult result;
    private CharSequence[] sequences;
    private CommodityDetailPageView view;

    public ItemChooserListener(CommodityDetailPageView view, StatusResult result, Context context, CharSequence[] sequences) {
        this.view = view;
        this.result = result;
        this.context = context;
        this.sequences = sequences;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // For example, with two actions, choices 0 and 1 start those actions, choice 2 retries
        // unless retry is disabled, and any higher choice does nothing.
        if (which < this.result.actions.size()) {
            ActionDispatcher.startActionInContext(this.context, this.result.actions.get(which), null);
        } else if (which == this.result.actions.size() && !this.result.retryDisabled) {
            new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
        }
    }
}
