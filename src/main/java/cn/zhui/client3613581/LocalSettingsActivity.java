/*
 * Builds the local settings screen in code: two checkboxes and three lists, all added to one
 * PreferenceScreen. Each summary is read from the "cn.zhui.client3613581_preferences" file when
 * the screen is built. Each preference gets its own change listener, which receives the preference
 * itself. The private list helper gives the three lists their key, title, entries and a value
 * stored under the same key.
 */
package cn.zhui.client3613581;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceScreen;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.PreferenceChangeListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * Settings kept on the device: background notification of new content, vibration, how often to
 * check, and the hours between which to check.
 */
public class LocalSettingsActivity extends PreferenceActivity
{
    /** The check intervals in minutes, and their labels. */
    public String[] values = {"15", "30", "60"};
    /**
     * Labels for values, index for index. They are filled in onCreate because getString needs the
     * activity's resources.
     */
    public String[] labels;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        labels = new String[] {getString(R.string.account_interval_15), getString(R.string.account_interval_30), getString(R.string.account_interval_60)};
        // The strings "0" to "23" serve as both the labels and the stored values of the start and
        // end lists.
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++)
            hours[i] = String.valueOf(i);
        // Read only to build the summaries shown before any change is made.
        SharedPreferences prefs = getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE);
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
        CheckBoxPreference notify = new CheckBoxPreference(this);
        notify.setKey("bgnotification");
        notify.setTitle(R.string.account_bgnotification);
        // A checkbox never saved counts as off, so a fresh install shows the off summary for
        // notification and vibration.
        notify.setSummary(prefs.getBoolean("bgnotification", false) ? R.string.on : R.string.off);
        notify.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, notify));
        screen.addPreference(notify);
        CheckBoxPreference vibrate = new CheckBoxPreference(this);
        vibrate.setKey("vibrate");
        vibrate.setTitle(R.string.account_vibrate);
        vibrate.setSummary(prefs.getBoolean("vibrate", false) ? R.string.on : R.string.off);
        vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));
        screen.addPreference(vibrate);
        ListPreference interval = list("interval", R.string.account_interval, labels, values, "30");
        // The stored value is mapped back to its label by position. For example, "60" is at index
        // 2 of values, so the summary is labels[2]. On a fresh install the default "30" gives
        // labels[1].
        interval.setSummary(labels[java.util.Arrays.asList(values).indexOf(interval.getValue())]);
        interval.setOnPreferenceChangeListener(new PreferenceChangeListener(this, interval));
        screen.addPreference(interval);
        ListPreference start = list("starttime", R.string.account_start_time, hours, hours, "0");
        // The summary joins the stored hour with the R.string.minute text, for example "0"
        // followed by that text.
        start.setSummary(start.getValue() + getString(R.string.minute));
        start.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, start));
        screen.addPreference(start);
        ListPreference end = list("endtime", R.string.account_end_time, hours, hours, "23");
        end.setSummary(end.getValue() + getString(R.string.minute));
        end.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, end));
        screen.addPreference(end);
        setPreferenceScreen(screen);
    }

    /**
     * The value comes from the stored string under key, or from the value argument when nothing is
     * stored. So the defaults are "30" for interval, "0" for starttime and "23" for endtime.
     */
    private ListPreference list(String key, int title, String[] entries, String[] entryValues, String value)
    {
        ListPreference preference = new ListPreference(this);
        preference.setKey(key);
        preference.setTitle(title);
        // The list dialog carries the same title as the row.
        preference.setDialogTitle(title);
        preference.setEntries(entries);
        preference.setEntryValues(entryValues);
        preference.setValue(getSharedPreferences("cn.zhui.client3613581_preferences", Context.MODE_PRIVATE).getString(key, value));
        return preference;
    }
}
