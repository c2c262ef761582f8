/*
 * Wraps one SharedPreferences for string and boolean access. Reads return "" or false for keys
 * never written. Each put uses commit, so it writes to storage synchronously on the calling thread
 * before returning.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes single values of a SharedPreferences file.
 */
public final class PreferenceHelper {
    private final SharedPreferences preferences;

    public PreferenceHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return this.preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        return this.preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        this.preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        this.preferences.edit().putBoolean(key, value).commit();
    }
}
