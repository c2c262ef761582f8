/*
 * Applies a new polling interval. It finds the matching entry in the activity's parallel
 * intervalValues and intervalLabels arrays to set the summary, then stores the value under
 * interval. When PushMode is "http", it stops and starts CheckNewService again after saving.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.ListPreference;
import android.preference.Preference;

import cn.ralrotra.client2022977.CheckNewService;
import cn.ralrotra.client2022977.LocalSettingsActivity;
import cn.ralrotra.client2022977.R;

public final class IntervalPreferenceListener implements Preference.OnPreferenceChangeListener {
    
    private LocalSettingsActivity activity;
    private ListPreference preference;
    
    public IntervalPreferenceListener(LocalSettingsActivity localSettingsActivity, ListPreference listPreference) {
        this.activity = localSettingsActivity;
        this.preference = listPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference, Object newValue) {
        int i = 0;
        // Searches the first three values in order. For example, if newValue equals
        // intervalValues[1], the loop stops at i = 1 and the summary becomes intervalLabels[1].
        while (i < 3 && !activity.intervalValues[i].equals(newValue)) {
            i++;
        }
        preference.setSummary(activity.intervalLabels[i]);
        SharedPreferences settings = activity.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("interval", (String)newValue);
        editor.commit();
        if (activity.getString(R.string.PushMode).equals("http")) {
            activity.stopService(new Intent(activity, CheckNewService.class));
            activity.startService(new Intent(activity, CheckNewService.class));
        }
        return true;
    }

}
