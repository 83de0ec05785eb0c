/*
 * Draws an ongoing notification that has a do-not-disturb toggle, an unread badge and shortcut
 * areas. Each broadcast goes through onReceive, which stores the Context and passes the intent to
 * handleIntent. The ENABLE and DISABLE actions, plain or with the widget suffix, call
 * showNotification, which builds the view via buildCustomView and posts it. Tapping the toggle
 * broadcasts the opposite widget action, so each tap flips the state and the saved preference
 * follows.
 */
package com.prinotra.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.prinotra.R;
import com.prinotra.activity.MainActivity;
import com.prinotra.app.NotiApp;
import com.prinotra.f.UsageEvent;
import com.prinotra.h.NotiPrefs;

public class CustomNotificationReceiver extends BroadcastReceiver {

    /**
     * Set at the start of every onReceive, and read by showNotification and buildCustomView, so
     * they only work inside a receive call.
     */
    Context context;

    private void handleIntent(Intent intent)
    {
        // Nothing happens while the custom notification is off in preferences, and a null intent
        // or null action is skipped rather than dereferenced.
        if (NotiPrefs.isCustomNotificationEnabled(context) && intent != null && intent.getAction() != null) {

            if (intent.getAction().equalsIgnoreCase("com.prinotra.ENABLE")) {

                showNotification(true);

            } else if (intent.getAction().equalsIgnoreCase("com.prinotra.DISABLE")) {

                showNotification(false);

            } else if (intent.getAction().equalsIgnoreCase("com.prinotra.DISABLE_BY_WIDGET")) {

                // The widget variants redraw exactly like plain ENABLE and DISABLE, but they also
                // log a usage event, so toggle taps are counted while boot replays are not.
                showNotification(false);
                NotiApp.getInstance().logEvent(UsageEvent.DndOff);

            } else if (intent.getAction().equalsIgnoreCase("com.prinotra.ENABLE_BY_WIDGET")) {

                showNotification(true);
                NotiApp.getInstance().logEvent(UsageEvent.DndOn);

            } else if (intent.getAction().equalsIgnoreCase("s")) {

                // The action "s" starts the app's own search activity with query "a".
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's Context is not an
                // Activity.
                Intent intent1 = new Intent("android.intent.action.SEARCH");
                intent1.setPackage("com.prinotra");
                intent1.putExtra("query", "a");
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent1);

            } else if (!intent.getAction().equalsIgnoreCase("i")) {

                if (intent.getAction().equalsIgnoreCase("r")) {
                }
            }
        }
    }

    private void showNotification(boolean isEnabled) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(),
                R.drawable.icon_noti);
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle("Big Picture Expanded");
        bigPictureStyle.setSummaryText("Nice big picture.");
        bigPictureStyle.bigPicture(bitmap);
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.notification_layout_big);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setOngoing(true).setSmallIcon(R.drawable.notibox_icon_min)
                .setContentTitle(context.getString(R.string.app_name)).setPriority(Notification.PRIORITY_MAX)
                .setContent(buildCustomView(isEnabled));

         Notification notification = builder.build();
         // Together with setOngoing, FLAG_NO_CLEAR stops clear-all from removing the notification.
         // Notifying again under id 1 replaces it in place instead of stacking a new one.
         notification.flags |= Notification.FLAG_NO_CLEAR;
         notification.defaults |= Notification.DEFAULT_LIGHTS;
         ((NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE))
                .notify(1, notification);
    }

    private RemoteViews buildCustomView(boolean isEnabled) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(),
                R.layout.view_notification_custom);
        remoteViews.setImageViewResource(R.id.large_icon,
                R.drawable.notibox_icon_min);
        Intent intent = new Intent();
        // The toggle's intent carries the opposite action: when enabled, a tap sends
        // DISABLE_BY_WIDGET, and the reverse. Drawing the view also saves the new state to
        // preferences.
        if (isEnabled) {
            remoteViews.setImageViewResource(R.id.ib_do_not_disturb,
                    R.drawable.dnd_active);
            remoteViews.setTextColor(R.id.txtDnd,
                    context.getResources().getColor(R.color.yellow));
            intent.setAction("com.prinotra.DISABLE_BY_WIDGET");
            NotiPrefs.setDoNotDisturbOn(context, true);
        } else {
            remoteViews.setImageViewResource(R.id.ib_do_not_disturb,
                    R.drawable.dnd_inactive);
            remoteViews
                    .setTextColor(
                            R.id.txtDnd,
                            context.getResources().getColor(
                                    R.color.custom_notification_txt_dnd_deactive));
            intent.setAction("com.prinotra.ENABLE_BY_WIDGET");
            NotiPrefs.setDoNotDisturbOn(context, false);
        }

        // Unread badge: a count of 0 or less hides it, 1 to 100 shows the number, and above 100
        // shows "100+". For example, 42 shows "42" and 150 shows "100+".
        if (NotiPrefs.getUnreadCount(context) > 0) {

            if (NotiPrefs.getUnreadCount(context) > 100) {
                remoteViews.setTextViewText(R.id.txtUnreadNoti, "100+");
            } else {
                remoteViews.setTextViewText(R.id.txtUnreadNoti,
                        "" + NotiPrefs.getUnreadCount(context));
            }
            remoteViews.setViewVisibility(R.id.txtUnreadNoti, View.VISIBLE);
        } else {
            remoteViews.setViewVisibility(R.id.txtUnreadNoti, View.GONE);
        }

        // A broadcast with request code 1 and no flags. On a tap, its action string is what
        // selects the widget branch in handleIntent.
        final PendingIntent dndPendingIntent = PendingIntent.getBroadcast(
                context.getApplicationContext(), 1, intent, 0);
        remoteViews.setOnClickPendingIntent(R.id.lytDnd, dndPendingIntent);

        final PendingIntent dndPendingIntent1 = PendingIntent.getService(
                context.getApplicationContext(), 1, intent, 0);

        // Both shortcuts open MainActivity with request code 0. Their different actions, "s" and
        // then "i", keep the two PendingIntents distinct, so the second does not overwrite the
        // first.
        intent = new Intent(context, MainActivity.class);
        intent.setAction("s");
        intent.putExtra("query", "YES");

        remoteViews.setOnClickPendingIntent(R.id.lytSearch,
                PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        intent.setAction("i");
        intent.putExtra("query", "NO");
        remoteViews.setOnClickPendingIntent(R.id.lytIcon,
                PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT));

        return remoteViews;
    }

    @Override
    public void onReceive(Context context, Intent intent)
    {
        this.context = context;
        handleIntent(intent);
    }
}
