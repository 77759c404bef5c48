/*
 * Reloads one spinner's choices from the server whenever another spinner's selection changes.
 * onItemSelected starts a worker thread that builds a Catalog request URL from the view's action
 * item and the chosen catalog value, then sends it through HttpClient and wraps the reply. Failure
 * messages, errors and successful results are all posted back to the view's handler, where the
 * target spinner's item list and adapter are replaced.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.ActionView;

import java.util.ArrayList;
import java.util.List;

public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {

    /**
     * Package-visible so that ShowToastRunnable and ShowErrorRunnable can reach the activity for
     * their toasts.
     */
    final ActionView actionView;
    /**
     * The spinner to refill. Its item's catalogId names the catalog to fetch, and its items list
     * is replaced with the reply.
     */
    private FormField spinnerItem;
    /**
     * The spinner whose selection changed. The selected position indexes its items to find the
     * CataItem value that is sent.
     */
    private FormField dependentItem;
    
    public ItemSelectedListener(ActionView actionView, FormField spinnerItem, FormField dependentItem) {
        super();
        this.actionView = actionView;
        this.spinnerItem = spinnerItem;
        this.dependentItem = dependentItem;
    }
    
    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, final int position,long id) {
        // The catalog is fetched on a thread of its own, off the UI thread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    BaseActivity activity = ActionView.getActivity(actionView);
                    int zid = ActionView.getAction(actionView).zid;
                    int actionId = ActionView.getAction(actionView).actionId;
                    String catalogId = spinnerItem.item.catalogId;
                    // position must fall within dependentItem's items; otherwise the exception is
                    // caught below and shown as an error toast.
                    String catalogValue = ((CataItem) dependentItem.items
                            .get(position)).value;
                    String sourceId = ActionView.getAction(actionView).sourceId;
                    String query = ActionView.getAction(actionView).actionParam;
                    ActionItem ai = ActionView.getAction(actionView);
                    String baseUrl = UrlConfig.getServerUrl(activity,ai.path);
                    // With actionId 5, zid 2 and catalogId c, this gives baseUrl +
                    // "/action/Catalog." + extension + "?ActionID=5&ZID=2&CataLogID=c", followed
                    // by the common params. The optional parts are appended after that.
                    String action = baseUrl + "/action/Catalog."
                            + UrlConfig.extension + "?ActionID=" + actionId + "&ZID="
                            + zid + "&CataLogID=" + catalogId
                            + UrlConfig.getCommonParams(activity);
                    if (sourceId != null) {
                        action = action + "&SourceID=" + sourceId;
                    }
                    if (catalogValue != null) {
                        action = action + "&CataValue=" + catalogValue;
                    }
                    if (query != null) {
                        // actionParam is appended as it is, so it must carry its own leading
                        // separator.
                        action = action + query;
                    }
                    // The action's timeout is passed on, together with a flag that is true when
                    // the timeout is not negative.
                    final ResponseWrapper wrapper = new ResponseWrapper(HttpClient.request(activity, action,ai.timeout, ai.timeout >= 0, false));
                    if(!wrapper.result.success) {
                        actionView.handler.post(new ShowToastRunnable(ItemSelectedListener.this, wrapper.result.message));
                    } else {// 成功
                        // The spinner is refilled on the UI thread.
                        actionView.handler.post(new Runnable() {
                            // Only a Spinner view is refilled. items is filled in the same order
                            // as the labels, so adapter position i matches entry i of items.
                            public void run() {
                                if (spinnerItem.view instanceof Spinner) {
                                    Spinner spinner = (Spinner) spinnerItem.view;
                                    final int size = wrapper.items.size();
                                    ArrayList items = spinnerItem.items;
                                    items.clear();
                                    List<String> choices = new ArrayList<String>();
                                    for (int i = 0; i < size; i++) {
                                        items.add(wrapper.items.get(i));
                                        choices.add(wrapper.items.get(i).label);
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                                            ActionView.getActivity(actionView),
                                            R.layout.spinner_item,
                                            choices.toArray(new String[0]));
                                    adapter.setDropDownViewResource(R.layout.spinner_item);
                                    spinner.setAdapter(adapter);
                                }
                            }
                        });
                    }
                } catch (final Exception e) {
                    // Any exception thrown while building the URL, requesting or parsing is shown
                    // as a long toast with the exception's message.
                    actionView.handler.post(new ShowErrorRunnable(ItemSelectedListener.this, e));
                }
            }
        }).start();
    }

    @Override
    public final void onNothingSelected(AdapterView<?> arg0) {}

}
