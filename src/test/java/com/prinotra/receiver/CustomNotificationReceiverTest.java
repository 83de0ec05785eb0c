/*
 * Sends broadcasts to the app under Robolectric and checks the custom notification posted with id
 * 1. The test inflates that notification's RemoteViews into a real view to read the DND label
 * color and the unread badge. prefs edits the same default preferences that NotiPrefs reads, so
 * each test can set up the stored state first.
 */
package com.prinotra.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.prinotra.R;
import com.prinotra.activity.MainActivity;
import com.prinotra.h.NotiPrefs;
import com.prinotra.service.CheckEnableService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CustomNotificationReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * sendBroadcast only queues delivery; idling the main looper runs the receiver before the
     * caller asserts anything.
     */
    private void send(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification notification() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    private View drawn() {
        // Applying contentView inflates what the notification currently shows, so each call
        // reflects the latest posted state.
        return notification().contentView.apply(app, new FrameLayout(app));
    }

    private int dndColor(View view) {
        return ((TextView) view.findViewById(R.id.txtDnd)).getCurrentTextColor();
    }

    private SharedPreferences.Editor prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app).edit();
    }

    @Test
    public void enableDrawsActiveAndTheDndAreaDisablesIt() {
        send("com.prinotra.ENABLE");
        // ENABLE must post an ongoing notification that the user can't clear; masking with kept
        // ignores any other flags.
        int kept = Notification.FLAG_NO_CLEAR | Notification.FLAG_ONGOING_EVENT;
        assertEquals(kept, notification().flags & kept);
        View view = drawn();
        assertEquals(app.getColor(R.color.yellow), dndColor(view));
        assertTrue(NotiPrefs.isDoNotDisturbOn(app));

        // Clicking the DND area fires its pending intent, and idling delivers it. The redrawn
        // notification must then show the inactive color, the preference must be off and DndOff
        // must be logged.
        view.findViewById(R.id.lytDnd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        view = drawn();
        assertEquals(app.getColor(R.color.custom_notification_txt_dnd_deactive), dndColor(view));
        assertFalse(NotiPrefs.isDoNotDisturbOn(app));
        assertEquals("DndOff", ShadowLog.getLogsForTag("NotiApp").get(0).msg);
    }

    /**
     * Stores an unread count, then resends ENABLE so the notification is rebuilt with it.
     */
    private TextView badge(int unread) {
        prefs().putInt("unread_count", unread).commit();
        send("com.prinotra.ENABLE");
        return drawn().findViewById(R.id.txtUnreadNoti);
    }

    @Test
    public void badgeHidesAtZeroAndCapsAboveOneHundred() {
        assertEquals(View.GONE, badge(0).getVisibility());
        // These are the cap's boundary values: 0 hides the badge, 100 shows "100", and 101 shows
        // "100+".
        assertEquals("100", badge(100).getText().toString());
        TextView badge = badge(101);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("100+", badge.getText().toString());
    }

    @Test
    public void searchStartsTheSearchActivity() {
        // The action "s" must start a SEARCH intent with query "a" that resolves to MainActivity.
        // It needs the new-task flag because it is started from a non-activity context.
        send("s");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEARCH, started.getAction());
        assertEquals("a", started.getStringExtra("query"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
        assertEquals(MainActivity.class.getName(),
                app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        Robolectric.buildActivity(MainActivity.class, started).setup();
    }

    @Test
    public void nothingHappensWithCustomNotificationsOff() {
        prefs().putBoolean("custom_notification", false).commit();
        send("com.prinotra.ENABLE");
        send("s");
        assertNull(notification());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void bootRedrawsTheStoredStateAndSchedulesTheCheck() {
        // Boot must rebuild from stored state: do-not-disturb on gives the yellow label, and the
        // stored 60000 ms becomes the alarm interval for CheckEnableService.
        prefs().putBoolean("do_not_disturb", true).putLong("schedule", 60000L).commit();
        send(Intent.ACTION_BOOT_COMPLETED);
        assertEquals(app.getColor(R.color.yellow), dndColor(drawn()));
        ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(60000L, alarm.interval);
        assertEquals(CheckEnableService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void bootWithTheSchedulerOffSchedulesNothing() {
        // The scheduler preference defaults to true, so it is stored as false here to suppress the
        // alarm.
        prefs().putBoolean("scheduler", false).commit();
        send(Intent.ACTION_BOOT_COMPLETED);
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }
}
