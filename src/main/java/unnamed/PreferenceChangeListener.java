/*
 * Listener for the check interval setting: it shows the chosen entry's label as the summary, saves
 * the value under interval in the app's preferences file, and restarts CheckNewService when the
 * checknew_method string is http.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.zhui.client3613581.CheckNewService;
import cn.zhui.client3613581.LocalSettingsActivity;
import cn.zhui.client3613581.R;

public final class PreferenceChangeListener implements Preference.OnPreferenceChangeListener {
	public PreferenceChangeListener(LocalSettingsActivity settingsActivity, ListPreference intervalPreference) {
		this.settingsActivity = settingsActivity;
		this.listPreference = intervalPreference;
	}

	@Override
	final public boolean onPreferenceChange(Preference preference, Object newValue) {
		int i = 0;
		// Finds the index of the new value among the first three values, so a match at values[1]
		// sets the summary to labels[1].
		while (i < 3) {
			if(settingsActivity.values[i].equals(newValue)) { break; }
			i++;
		}
		this.listPreference.setSummary(settingsActivity.labels[i]);
		
		SharedPreferences prefs = settingsActivity.getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("interval", (String) newValue);
		editor.commit();
		
		String checkNewMethod = settingsActivity.getString(R.string.checknew_method);
		if(checkNewMethod.equals("http")) {
	        // Stopping before starting makes a running service be recreated rather than just
	        // receive another start.
	        settingsActivity.stopService(new Intent(settingsActivity, CheckNewService.class));
	        settingsActivity.startService(new Intent(settingsActivity, CheckNewService.class));
		}
		
		return true;
	}

	private LocalSettingsActivity settingsActivity;
	private ListPreference listPreference;
}
