/*
 * Sets an inexact repeating alarm that starts CheckEnableService every interval, first firing one
 * interval from now; getSchedule reads that interval, an hour unless one is stored.
 */
package com.prinotra.h;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.prinotra.service.CheckEnableService;

public class ServiceScheduler {

    public static long getSchedule(Context context) {
        return NotiPrefs.prefs(context).getLong("schedule", AlarmManager.INTERVAL_HOUR);
    }

    public static void schedule(Context context, long interval) {
        // The same request code and intent on every call yield a matching PendingIntent, so
        // rescheduling replaces the earlier alarm instead of adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0,
                new Intent(context, CheckEnableService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        ((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).setInexactRepeating(
                AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + interval, interval,
                pendingIntent);
    }
}
