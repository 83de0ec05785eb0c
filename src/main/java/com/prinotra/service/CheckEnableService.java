/*
 * A started, unbound service that posts CheckEnableTask two seconds after creation. It can also
 * raise a notification that leads to the notification-listener settings screen.
 */
package com.prinotra.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import com.prinotra.R;
import com.prinotra.activity.MainActivity;

public class CheckEnableService extends Service {
    Handler handler;
    Runnable checkTask = new CheckEnableTask(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void showNotEnabledNotification() {
        Context context = getApplication();
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(R.drawable.icon_noti)
                        .setContentTitle("NotiBox is not enabled").setContentText("Check/Recheck from Setting");

        Intent resultIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(MainActivity.class);
        // The settings intent sits on top of a back stack built from MainActivity's declared
        // parent activities.
        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.setContentIntent(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 keeps this alert separate from the ongoing notification under id 1, and a repeat
        // call replaces it.
        mNotificationManager.notify(2, mBuilder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The Handler is tied to the thread running onCreate, which is the main thread for a
        // service, so the check runs there after 2000 ms.
        handler = new Handler();
        handler.postDelayed(checkTask, 2000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // onCreate and schedules the check again.
        return Service.START_STICKY;
    }
}
