/*
 * After the device boots, replays the saved do-not-disturb state as an ENABLE or DISABLE
 * broadcast, and re-arms the scheduler with the stored schedule.
 */
package com.prinotra.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.prinotra.h.NotiPrefs;
import com.prinotra.h.ServiceScheduler;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (NotiPrefs.isCustomNotificationEnabled(context)) {
            // This implicit broadcast uses the action strings CustomNotificationReceiver handles,
            // so its ongoing notification is redrawn after a reboot.
            Intent intent1 = new Intent();
            if (NotiPrefs.isDoNotDisturbOn(context)) {
                intent1.setAction("com.prinotra.ENABLE");
            } else {
                intent1.setAction("com.prinotra.DISABLE");
            }
            context.sendBroadcast(intent1);
        }
        if (NotiPrefs.isSchedulerEnabled(context)) {
            ServiceScheduler.schedule(context, ServiceScheduler.getSchedule(context));
        }
    }
}
