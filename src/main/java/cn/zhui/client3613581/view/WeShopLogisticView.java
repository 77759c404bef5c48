/*
 * Builds a tab row above an entry column and shows a loading dialog. It then calls a
 * LogisticItemClickListener's onClick directly with an empty tab list and the given action, so the
 * code a tab tap runs also runs at construction. showResult fills the entries from each result,
 * and the tabs are built only from the first result that has any. Listeners reach the dialog,
 * handler, activity and tab row through the static getters.
 */
package cn.zhui.client3613581.view;

import android.app.ProgressDialog;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.ActionItem;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/**
 * An order's logistics (action type 238): a tab per package and the chosen package's carrier and
 * steps. The first tab is chosen at the start.
 */
public class WeShopLogisticView extends LinearLayout
{
    private final BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final LinearLayout tabLayout;
    private final LinearLayout entryLayout;
    /**
     * Shown at construction and never hidden in this class; the code that handles results reaches
     * it through getLoadingDialog.
     */
    private final ProgressDialog loadingDialog;

    public WeShopLogisticView(BaseActivity activity, ActionItem action)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        tabLayout = new LinearLayout(activity);
        tabLayout.setId(R.id.logistic_tabs);
        addView(tabLayout);
        entryLayout = new LinearLayout(activity);
        entryLayout.setId(R.id.logistic_entries);
        entryLayout.setOrientation(VERTICAL);
        addView(entryLayout);
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage(activity.getString(R.string.loading));
        loadingDialog.show();
        new LogisticItemClickListener(this, new java.util.ArrayList(), action).onClick(this);
    }

    /** One tab per package; the selected one in bold. */
    public void showTabs(List list, LinearLayout layout)
    {
        // Clearing first makes a second call replace the tabs instead of adding to them.
        layout.removeAllViews();
        for (Object item : list)
        {
            TextView tab = new TextView(activity);
            tab.setText(((ActionItem) item).title);
            tab.setPadding(12, 8, 12, 8);
            // Bold depends only on each item's selected flag, which must be set before the call.
            tab.setTypeface(null, ((ActionItem) item).selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setOnClickListener(new LogisticItemClickListener(this, list, (ActionItem) item));
            layout.addView(tab);
        }
    }

    public void showResult(LogisticResult result)
    {
        entryLayout.removeAllViews();
        // On failure only the server's message is shown, and the tab row is left as it was.
        if (!result.status.success)
        {
            addEntry(result.status.message);
            return;
        }
        // Tabs are built once: afterwards the row has children, so later results, such as the one
        // after a tab tap, keep the old row and its bold marks. The first tab is marked selected
        // before the row is built.
        if (!result.tabs.isEmpty() && tabLayout.getChildCount() == 0)
        {
            ((ActionItem) result.tabs.get(0)).selected = true;
            showTabs(result.tabs, tabLayout);
        }
        addEntry(result.company + "  " + result.number);
        // An empty step list still shows the carrier line, followed by the "none" text.
        if (result.entries.isEmpty())
            addEntry(activity.getString(R.string.logistic_none));
        for (String entry : result.entries)
            addEntry(entry);
    }

    private void addEntry(String text)
    {
        TextView view = new TextView(activity);
        view.setText(text);
        entryLayout.addView(view);
    }

    public static BaseActivity getActivity(WeShopLogisticView view)
    {
        return view.activity;
    }

    public static ProgressDialog getLoadingDialog(WeShopLogisticView view)
    {
        return view.loadingDialog;
    }

    public static Handler getUiHandler(WeShopLogisticView view)
    {
        return view.uiHandler;
    }

    public static LinearLayout getTabLayout(WeShopLogisticView view)
    {
        return view.tabLayout;
    }
}
