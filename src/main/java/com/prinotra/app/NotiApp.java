/*
 * Keeps the running Application in a static field that onCreate sets, so getInstance returns null
 * until then; logEvent writes a usage event's enum name to the log under the tag NotiApp.
 */
package com.prinotra.app;

import android.app.Application;
import android.util.Log;

import com.prinotra.f.UsageEvent;

public class NotiApp extends Application {
    private static NotiApp instance;

    public static NotiApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void logEvent(UsageEvent event) {
        // Stand-in for the usage-analytics service, which doesn't exist here: the event goes to the log.
        Log.i("NotiApp", event.name());
    }
}
