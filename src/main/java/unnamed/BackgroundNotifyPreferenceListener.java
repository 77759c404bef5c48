/*
 * Reacts to the background-notification checkbox being switched. It starts or stops the
 * notification service picked by a string resource, sets the checkbox summary to the on or off
 * text, and saves the new state as a boolean under bgnotification in the private preference file.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3613581.CheckNewService;
import cn.zhui.client3613581.LocalSettingsActivity;
import cn.zhui.client3613581.R;
import cn.zhui.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
    private CheckBoxPreference checkBoxPreference;

	public BackgroundNotifyPreferenceListener(
			LocalSettingsActivity localSettingsActivity, CheckBoxPreference bgnotification) {
		activity = localSettingsActivity;
		checkBoxPreference = bgnotification;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		SharedPreferences s = activity.getSharedPreferences(
				"cn.zhui.client3613581_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = s.edit();
		// newValue carries the checkbox's new Boolean, so the true branch runs when it is being
		// switched on.
		if ((Boolean) newValue == true) {
			// 开启推送
			if (activity.getString(R.string.newnotification_kind).equals("http")) {
				activity.startService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.newnotification_kind).equals("socket")) {
				activity.startService(new Intent(activity, TuisongService.class));
			}
			checkBoxPreference.setSummary(activity.getString(R.string.on));
			// 保存状态
			edit.putBoolean("bgnotification", true);
			edit.commit();
		} else {
			// 关闭推送
			if (activity.getString(R.string.newnotification_kind).equals("http")) {
				activity.stopService(new Intent(activity, CheckNewService.class));
			}
			if (activity.getString(R.string.newnotification_kind).equals("socket")) {
				activity.stopService(new Intent(activity, TuisongService.class));
			}
			checkBoxPreference.setSummary(activity.getString(R.string.off));
			// 保存状态
			edit.putBoolean("bgnotification", false);
			edit.commit();
		}
		// Returning true accepts the change, so the preference also keeps the new value.
		return true;
	}
}
