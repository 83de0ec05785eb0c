/*
 * Reads and writes the app's flags in the default shared preferences. Each getter supplies its own
 * default, so until a value is stored, custom notifications and the scheduler count as on,
 * do-not-disturb as off and the unread count as zero.
 */
package com.prinotra.h;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class NotiPrefs {

    static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean isCustomNotificationEnabled(Context context) {
        return prefs(context).getBoolean("custom_notification", true);
    }

    public static boolean isDoNotDisturbOn(Context context) {
        return prefs(context).getBoolean("do_not_disturb", false);
    }

    public static void setDoNotDisturbOn(Context context, boolean on) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate isDoNotDisturbOn already sees the new value.
        prefs(context).edit().putBoolean("do_not_disturb", on).apply();
    }

    public static boolean isSchedulerEnabled(Context context) {
        return prefs(context).getBoolean("scheduler", true);
    }

    public static int getUnreadCount(Context context) {
        return prefs(context).getInt("unread_count", 0);
    }
}
