/*
 * Switches background notifications on or off when the checkbox changes. The PushMode string
 * resource picks the service to start or stop: CheckNewService for "http", TuisongService for
 * "socket". It then sets the checkbox summary to the on or off label and saves the choice under
 * bgnotification.
 */
package unnamed;

import android.content.Intent;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;

import cn.ralrotra.client2022977.CheckNewService;
import cn.ralrotra.client2022977.LocalSettingsActivity;
import cn.ralrotra.client2022977.R;
import cn.ralrotra.push.TuisongService;

public final class BackgroundNotifyPreferenceListener implements Preference.OnPreferenceChangeListener {

    private LocalSettingsActivity activity;
    private CheckBoxPreference preference;
    
    public BackgroundNotifyPreferenceListener(LocalSettingsActivity localSettingsActivity, CheckBoxPreference checkBoxPreference) {
        this.activity = localSettingsActivity;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceChange(Preference changedPreference,
            Object newValue) {
        // Uses the same preferences file name as the other settings listeners in this package.
        SharedPreferences settings = activity.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // newValue is the checkbox's new state as a Boolean. A PushMode other than "http" or
        // "socket" starts or stops no service, but the flag is still saved.
        if((Boolean)newValue) {
            if (activity.getString(R.string.PushMode).equals("http")) {
                activity.startService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushMode).equals("socket")) {
                activity.startService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.isturnon));
            editor.putBoolean("bgnotification", true);
            editor.commit();
        } else {
            if (activity.getString(R.string.PushMode).equals("http")) {
                activity.stopService(new Intent(activity, CheckNewService.class));
            }
            if (activity.getString(R.string.PushMode).equals("socket")) {
                activity.stopService(new Intent(activity, TuisongService.class));
            }
            preference.setSummary(activity.getString(R.string.isturnoff));
            editor.putBoolean("bgnotification", false);
            editor.commit();
        }
        // Returning true lets the checkbox keep the new value.
        return true;
    }

}
