/*
 * Shows the chosen start hour followed by the oclock label as the list summary, and saves the raw
 * value under starttime in the shared settings file. For example, choosing "8" stores "8" and
 * shows "8" plus the label.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2022977.LocalSettingsActivity;
import cn.ralrotra.client2022977.R;

public final class StartTimePreferenceListener implements Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public StartTimePreferenceListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference,
            Object newValue) {
        preference.setSummary((String)newValue + activity.getString(R.string.oclock));
        SharedPreferences settings = activity.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("starttime", (String)newValue);
        editor.commit();
        // Returning true lets the list preference store the new value as well.
        return true;
    }

}
