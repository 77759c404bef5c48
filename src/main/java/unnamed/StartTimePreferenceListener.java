/*
 * Handles a change to the start-time list preference. It shows the chosen value followed by the
 * minute text as the summary, and stores the value as a string under starttime.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3613581.LocalSettingsActivity;
import cn.zhui.client3613581.R;

public final class StartTimePreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
    private ListPreference listPreference;

	public StartTimePreferenceListener(
			LocalSettingsActivity localSettingsActivity, ListPreference start_time) {
		activity = localSettingsActivity;
		listPreference = start_time;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		// 设置summary
		listPreference.setSummary((String) newValue + activity.getString(R.string.minute));
		SharedPreferences s = activity.getSharedPreferences(
				"cn.zhui.client3613581_preferences",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = s.edit();
		edit.putString("starttime", (String) newValue);
		edit.commit();
		// Returning true accepts the change, so the list preference keeps the value as well.
		return true;
	}
}
