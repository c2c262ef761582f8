/*
 * Each start command first cancels the pending check alarm. It then either stops the service when
 * background notification is off, or schedules a repeating RTC_WAKEUP alarm that fires every
 * interval minutes. onDestroy cancels the alarm again.
 */
package cn.ralrotra.client2022977;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import unnamed.CheckNewServiceBinder;

/**
 * "http" 推送方式：按设置的间隔（分钟）定时唤起 CheckAlarmReceiver 检查新内容。
 */
public class CheckNewService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return new CheckNewServiceBinder(this);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		SharedPreferences preferences = getSharedPreferences("cn.ralrotra.client2022977_preferences", MODE_PRIVATE);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		// Cancelling first keeps a restart from leaving two schedules. getAlarmIntent builds the
		// same intent each time, so the cancel matches the alarm set earlier.
		alarmManager.cancel(getAlarmIntent());
		if (!preferences.getBoolean("bgnotification", true)) {
			stopSelf();
			return START_NOT_STICKY;
		}
		// Converts minutes to milliseconds: the default "30" gives 1,800,000 ms. The first check
		// comes one interval after now.
		long interval = Long.parseLong(preferences.getString("interval", "30")) * 60000;
		alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, getAlarmIntent());
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		((AlarmManager) getSystemService(ALARM_SERVICE)).cancel(getAlarmIntent());
		super.onDestroy();
	}

	private PendingIntent getAlarmIntent() {
		return PendingIntent.getBroadcast(this, 0, new Intent(this, CheckAlarmReceiver.class), 0);
	}
}
