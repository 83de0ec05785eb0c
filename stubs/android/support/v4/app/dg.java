// Stand-in for the support library's task stack builder, handing on to android.app.TaskStackBuilder.
package android.support.v4.app;

import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public class dg {
    private final TaskStackBuilder builder;

    private dg(Context context) {
        builder = TaskStackBuilder.create(context);
    }

    public static dg a(Context context) {
        return new dg(context);
    }

    public void a(Class<?> activity) {
        builder.addParentStack(activity);
    }

    public void a(Intent intent) {
        builder.addNextIntent(intent);
    }

    public PendingIntent a(int requestCode, int flags) {
        return builder.getPendingIntent(requestCode, flags);
    }
}
