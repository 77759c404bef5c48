/*
 * Click handler for an options row that reads the app's version name from PackageManager and shows
 * it under the app name in an alert with a single OK button.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import cn.zhui.client3613581.R;

/**
 * Option row 6: the app's name and version.
 */
final class OptionAboutListener implements View.OnClickListener
{
    private final OptionListAdapter adapter;

    OptionAboutListener(OptionListAdapter adapter)
    {
        this.adapter = adapter;
    }

    public final void onClick(View view)
    {
        // It starts empty, so the dialog still opens with a blank version when the package lookup
        // fails.
        String version = "";
        try
        {
            version = adapter.activity.getPackageManager().getPackageInfo(adapter.activity.getPackageName(), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
        }
        // The message has two lines: the app name, then the version label, a full-width colon and
        // the version.
        new AlertDialog.Builder(adapter.activity).setTitle(R.string.account_about).setMessage(adapter.activity.getString(R.string.app_name) + "\n" + adapter.activity.getString(R.string.version) + "：" + version).setPositiveButton(R.string.common_ok, null).show();
    }
}
