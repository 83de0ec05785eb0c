package com.prinotra.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.br;
import android.support.v4.app.dg;

import com.prinotra.R;
import com.prinotra.activity.MainActivity;

public class CheckEnableService extends Service {
    Handler handler;
    /**
     * Built once per instance and run a single time, 2 s after onCreate.
     */
    Runnable checkTask = new CheckEnableTask(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void showNotEnabledNotification() {
        Context context = getApplication();
        br mBuilder =
                new br(context)
                        .a(R.drawable.icon_noti)
                        .a("NotiBox is not enabled").b("Check/Recheck from Setting");

        // Tapping the notification opens the notification listener settings.
        Intent resultIntent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        dg stackBuilder = dg.a(context);
        stackBuilder.a(MainActivity.class);
        stackBuilder.a(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.a(0, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder.a(resultPendingIntent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 2 keeps this notification apart from the id 1 notification drawn by
        // CustomNotificationReceiver.
        mNotificationManager.notify(2, mBuilder.a());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        handler = new Handler();
        // Only onCreate posts the check, so repeated start requests never queue extra checks.
        handler.postDelayed(checkTask, 2000);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service after it is killed. The restart runs
        // onCreate again and queues a new check.
        return Service.START_STICKY;
    }
}
