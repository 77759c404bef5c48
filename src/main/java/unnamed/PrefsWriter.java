/*
 * Wraps one SharedPreferences. Reads pass straight through, and every put opens its own editor and
 * commits, so each write is stored before put returns.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes saved settings; each write is committed at once.
 */
public final class PrefsWriter
{
    private final SharedPreferences prefs;

    public PrefsWriter(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    public String getString(String key, String defaultValue)
    {
        // defaultValue comes back when the key was never written.
        return prefs.getString(key, defaultValue);
    }

    public void put(String key, String value)
    {
        prefs.edit().putString(key, value).commit();
    }

    public void put(String key, boolean value)
    {
        prefs.edit().putBoolean(key, value).commit();
    }
}
