/*
 * Loads the preference screen from XML. For each of the five settings it shows the current state
 * as the summary and attaches a listener for changes. The values are stored in the default shared
 * preferences, named after the package plus "_preferences". CheckNewService and CheckAlarmReceiver
 * read that file by the same keys.
 */
package cn.ralrotra.client2022977;

import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceActivity;

import unnamed.BackgroundNotifyPreferenceListener;
import unnamed.EndTimePreferenceListener;
import unnamed.IntervalPreferenceListener;
import unnamed.StartTimePreferenceListener;
import unnamed.VibratePreferenceListener;

/**
 * 本地设置：后台提醒、检查间隔、振动、免打扰开始和结束时间
 */
public class LocalSettingsActivity extends PreferenceActivity {
	public String[] intervalValues;
	public String[] intervalLabels;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.local_settings);
		// The value and label arrays are public fields, filled before any listener is attached.
		intervalValues = getResources().getStringArray(R.array.intervalValues);
		intervalLabels = getResources().getStringArray(R.array.intervalLabels);

		// Each key has to exist in local_settings; otherwise findPreference returns null and the
		// next call on it throws.
		CheckBoxPreference bgnotification = (CheckBoxPreference) findPreference("bgnotification");
		bgnotification.setSummary(getString(bgnotification.isChecked() ? R.string.isturnon : R.string.isturnoff));
		bgnotification.setOnPreferenceChangeListener(new BackgroundNotifyPreferenceListener(this, bgnotification));

		ListPreference interval = (ListPreference) findPreference("interval");
		// The interval summary shows the entry's label, while the two time settings show the raw
		// stored hour followed by the oclock text, for example "22" plus that text.
		interval.setSummary(interval.getEntry());
		interval.setOnPreferenceChangeListener(new IntervalPreferenceListener(this, interval));

		CheckBoxPreference vibrate = (CheckBoxPreference) findPreference("vibrate");
		vibrate.setSummary(getString(vibrate.isChecked() ? R.string.isturnon : R.string.isturnoff));
		vibrate.setOnPreferenceChangeListener(new VibratePreferenceListener(this, vibrate));

		ListPreference starttime = (ListPreference) findPreference("starttime");
		starttime.setSummary(starttime.getValue() + getString(R.string.oclock));
		starttime.setOnPreferenceChangeListener(new StartTimePreferenceListener(this, starttime));

		ListPreference endtime = (ListPreference) findPreference("endtime");
		endtime.setSummary(endtime.getValue() + getString(R.string.oclock));
		endtime.setOnPreferenceChangeListener(new EndTimePreferenceListener(this, endtime));
	}
}
