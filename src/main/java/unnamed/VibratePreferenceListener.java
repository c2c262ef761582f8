/*
 * Sets the vibrate checkbox summary to the on or off label for the new state. It also puts that
 * state under vibrate in an editor of the shared settings file.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2022977.LocalSettingsActivity;
import cn.ralrotra.client2022977.R;

public final class VibratePreferenceListener implements Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public VibratePreferenceListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        // newValue is the checkbox's new state as a Boolean.
        if((Boolean)newValue) {
            preference.setSummary(activity.getString(R.string.isturnon));
        } else {
            preference.setSummary(activity.getString(R.string.isturnoff));
        }
        SharedPreferences settings = activity.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("vibrate", (Boolean) newValue);
        // Returning true lets the checkbox keep the new value.
        return true;
    }

}
