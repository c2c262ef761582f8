/*
 * On each alarm, reads the quiet hours from the app's shared preferences. Outside those hours it
 * keeps the notification service and starts a background thread that looks for new content.
 */
package cn.ralrotra.client2022977;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import unnamed.NewContentCheckThread;

import java.util.Calendar;

/**
 * CheckNewService 定时唤起：免打扰时段（starttime 点到 endtime 点）以外检查新内容。
 */
public class CheckAlarmReceiver extends BroadcastReceiver {
	/**
	 * Static, so the count is kept by the process and not by one receiver instance.
	 */
	public static int newContentCount = 0;
	public NotificationManager notificationManager;

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client2022977_preferences", Context.MODE_PRIVATE);
		int start = Integer.parseInt(preferences.getString("starttime", "22"));
		int end = Integer.parseInt(preferences.getString("endtime", "8"));
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Quiet when start <= hour < end, or across midnight when start > end. With the defaults
		// 22 and 8, hours 22 to 7 are skipped and hour 8 is not. Equal values mean there is no
		// quiet time.
		if (start < end ? (hour >= start && hour < end) : (start > end && (hour >= start || hour < end))) {
			return;
		}
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		new NewContentCheckThread(this, context).start();
	}
}
