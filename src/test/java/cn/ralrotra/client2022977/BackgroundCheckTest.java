/*
 * Exercises the local settings screen and the periodic new-content check. LocalSettingsActivity
 * writes each preference to the app's default SharedPreferences file and starts or stops
 * CheckNewService, CheckNewService schedules a repeating alarm, and firing that alarm makes the
 * check request the server and post a notification. The settings field reads the same file the app
 * writes, so tests can seed quiet hours before the service runs. A server is started before each
 * test and stopped after it.
 */
package cn.ralrotra.client2022977;

import static cn.ralrotra.client2022977.TestServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.os.Looper;
import android.preference.PreferenceScreen;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;

import stubs.server.ContentServer;

/** Local settings and the background new-content check. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundCheckTest {
    ContentServer server;
    Application app = RuntimeEnvironment.getApplication();
    /**
     * The name is the package name plus _preferences, the default file PreferenceManager uses, so
     * values read here are the ones the preference screen stores.
     */
    SharedPreferences settings = app.getSharedPreferences("cn.ralrotra.client2022977_preferences", 0);

    @Before
    public void setUp() throws Exception {
        server = TestServer.start();
    }

    @After
    public void tearDown() {
        TestServer.stop();
    }

    /** Picks entry `index` in the list dialog the preference opens. */
    static void choose(LocalSettingsActivity a, String key, int index) {
        ((ListPreference) a.findPreference(key)).performClick(a.getPreferenceScreen());
        // Idling the main looper lets the click open its list dialog before an item is picked; the
        // second idle lets the choice be stored and the summary updated.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachSettingStoresItsValueAndShowsIt() {
        LocalSettingsActivity a = Robolectric.buildActivity(LocalSettingsActivity.class).setup().get();
        PreferenceScreen screen = a.getPreferenceScreen();
        CheckBoxPreference bg = (CheckBoxPreference) a.findPreference("bgnotification");
        CheckBoxPreference vibrate = (CheckBoxPreference) a.findPreference("vibrate");
        // Defaults before any click: background check on, vibrate off, a 30-minute interval, and
        // quiet hours starting at 22.
        assertEquals("已开启", bg.getSummary());
        assertEquals("已关闭", vibrate.getSummary());
        assertEquals("30分钟", a.findPreference("interval").getSummary());
        assertEquals("22点", a.findPreference("starttime").getSummary());

        bg.performClick(screen);
        // A click flips the stored boolean and the summary; turning the check off must also stop
        // CheckNewService.
        assertEquals(false, settings.getBoolean("bgnotification", true));
        assertEquals("已关闭", bg.getSummary());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());

        vibrate.performClick(screen);
        assertEquals(true, settings.getBoolean("vibrate", false));
        assertEquals("已开启", vibrate.getSummary());

        // Entry index 1 of the interval list stores "15", and changing the interval starts
        // CheckNewService again so the new period takes effect.
        choose(a, "interval", 1);
        assertEquals("15", settings.getString("interval", ""));
        assertEquals("15分钟", a.findPreference("interval").getSummary());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // For the hour lists the entry index equals the stored hour, so index 23 stores "23" and
        // index 6 shows "6点".
        choose(a, "starttime", 23);
        choose(a, "endtime", 6);
        assertEquals("23", settings.getString("starttime", ""));
        assertEquals("6点", a.findPreference("endtime").getSummary());
    }

    @Test
    public void newContentIsNotifiedOnceAndOpensTheApp() throws Exception {
        // Start and end are both set to 0 so that quiet hours do not skip the check in this test,
        // whatever the current hour.
        settings.edit().putString("starttime", "0").putString("endtime", "0").commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // With the default interval of 30 minutes, the repeating alarm period is 30 * 60000 ms =
        // 1,800,000 ms.
        assertEquals(30 * 60000L, alarm.interval);
        ShadowNotificationManager notices = shadowOf(app.getSystemService(NotificationManager.class));

        // Firing the alarm runs the check, which fetches from the server in the background; await
        // polls until one notification is posted, and lastID then holds "2", the newest id in the
        // server data.
        alarms.fireAlarm(alarm);
        await(() -> notices.size() == 1);
        assertEquals("2", settings.getString("lastID", ""));
        // The notification's PendingIntent carries an Intent for AlarmAlert; building that
        // activity shows the new-content dialog, and its positive button starts main.
        Intent open = shadowOf(notices.getAllNotifications().get(0).contentIntent).getSavedIntent();
        AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, open).setup().get();
        assertEquals("有新的资讯", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        AccountTest.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(main.class.getName(), shadowOf(alert).getNextStartedActivity().getComponent().getClassName());

        // On the second alarm the server gets a second request, but the stored lastID already
        // matches, so the count must stay at one; the short sleep gives a late notification time
        // to show up before it is counted.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        await(() -> server.requests().size() == 2);
        Thread.sleep(300);
        assertEquals(1, notices.size());
    }

    @Test
    public void quietHoursAndSwitchOffSkipTheCheck() throws Exception {
        // Quiet hours run from the current hour to the next, with % 24 turning 23 into 0, so the
        // receiver fires inside the window.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        settings.edit().putString("starttime", String.valueOf(hour)).putString("endtime", String.valueOf((hour + 1) % 24)).commit();
        // The receiver is called directly rather than through an alarm; after a short wait the
        // server must have had no request.
        new CheckAlarmReceiver().onReceive(app, new Intent());
        Thread.sleep(300);
        assertEquals(0, server.requests().size());

        // With the switch off, starting the service must schedule no alarm at all.
        settings.edit().putBoolean("bgnotification", false).commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        assertTrue(shadowOf(app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }
}
