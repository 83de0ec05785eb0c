// Stand-in for the support library's notification builder, handing on to Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class br {
    private final Notification.Builder builder;

    public br(Context context) {
        builder = new Notification.Builder(context);
    }

    public br a(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    public br a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public br a(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public br b(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public br c(int priority) {
        builder.setPriority(priority);
        return this;
    }

    public br a(RemoteViews views) {
        builder.setContent(views);
        return this;
    }

    public br a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
