/*
 * Options screen that reads the "isFromUserInfo" extra, sets its title and shows an
 * OptionListLayout built with this activity. initList fills the public listView with seven
 * OptionItem rows numbered 1 to 7. progressDialog hands out one shared wait dialog for the screen.
 */
package cn.zhui.client3613581;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options list: home, local settings, check for update, quit, account, about and logout.
 */
public class OptionListActivity extends TitledActivity
{
    /**
     * Public so that initList and the layout can reach it. It is null until a view has been
     * assigned to it.
     */
    public ListView listView;
    /** Icons from icon_menu2 on for the rows after the first. */
    public boolean useAltIcons;
    /** Whether the user info screen opened this one; handed back with the logout result. */
    public boolean userInfoFlag;
    private ProgressDialog progress;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Defaults to false when the extra is missing.
        userInfoFlag = getIntent().getBooleanExtra("isFromUserInfo", false);
        setTitleText(getString(R.string.account_options), null);
        showForm(new OptionListLayout(this, this));
    }

    /** Fills the list with the option rows. */
    public static void initList(OptionListActivity activity)
    {
        // Rows are numbered 1 to 7 in display order: home, local settings, update check, exit,
        // account, about, logout.
        ArrayList<OptionItem> items = new ArrayList<OptionItem>();
        items.add(new OptionItem(activity, activity.getString(R.string.back_to_main_page), 1));
        items.add(new OptionItem(activity, activity.getString(R.string.account_local_settings), 2));
        items.add(new OptionItem(activity, activity.getString(R.string.account_check_update), 3));
        items.add(new OptionItem(activity, activity.getString(R.string.exit), 4));
        items.add(new OptionItem(activity, activity.getString(R.string.account), 5));
        items.add(new OptionItem(activity, activity.getString(R.string.account_about), 6));
        items.add(new OptionItem(activity, activity.getString(R.string.account_logout), 7));
        // Built with this activity twice, once as the Context and once as the activity.
        activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
    }

    /** The screen's one progress dialog, shown while a request runs. */
    public static ProgressDialog progressDialog(OptionListActivity activity)
    {
        // Created on first use with the wait message, then the same dialog is returned on every
        // later call.
        if (activity.progress == null)
        {
            activity.progress = new ProgressDialog(activity);
            activity.progress.setMessage(activity.getString(R.string.account_please_wait));
        }
        return activity.progress;
    }
}
