/*
 * Handles the vibrate checkbox. It sets the summary to the on or off text and saves the new
 * Boolean under vibrate in the private preference file.
 */
package unnamed;

import android.content.Context;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.zhui.client3613581.LocalSettingsActivity;
import cn.zhui.client3613581.R;

public final class VibratePreferenceListener implements
		Preference.OnPreferenceChangeListener {
	private LocalSettingsActivity activity;
    private CheckBoxPreference checkBoxPreference;

	public VibratePreferenceListener(
			LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
		activity = localSettingsActivity;
		this.checkBoxPreference = checkBoxPreference;
	}

	@Override
	public final boolean onPreferenceChange(Preference preference, Object newValue) {
		checkBoxPreference.setSummary((Boolean) newValue ? activity.getString(R.string.on)
				: activity.getString(R.string.off));
		activity.getSharedPreferences("cn.zhui.client3613581_preferences",
				Context.MODE_PRIVATE).edit()
				.putBoolean("vibrate", (Boolean) newValue).commit();
		return true;
	}
}
