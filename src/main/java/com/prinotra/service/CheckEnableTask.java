/*
 * Asks CheckEnableService to show its not-enabled notification unless this package is among the
 * enabled notification listeners.
 */
package com.prinotra.service;

import android.provider.Settings;

class CheckEnableTask implements Runnable {
    private final CheckEnableService service;

    CheckEnableTask(CheckEnableService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // The setting lists the enabled listeners as "package/class" names separated by ':'.
        String listeners = Settings.Secure.getString(service.getContentResolver(),
                "enabled_notification_listeners");
        // A null setting counts as not enabled. The added leading ':' lets the first entry match
        // too, and the trailing '/' demands the whole package name, so "com.prinotra.x/..." does
        // not match.
        if (listeners == null || !(":" + listeners).contains(":" + service.getPackageName() + "/")) {
            service.showNotEnabledNotification();
        }
    }
}
