// Stand-in for the support library's big-picture style, handing on to Notification.BigPictureStyle.
package android.support.v4.app;

import android.app.Notification;
import android.graphics.Bitmap;

public class bp {
    private final Notification.BigPictureStyle style = new Notification.BigPictureStyle();

    public void a(CharSequence title) {
        style.setBigContentTitle(title);
    }

    public void b(CharSequence summary) {
        style.setSummaryText(summary);
    }

    public void a(Bitmap picture) {
        style.bigPicture(picture);
    }
}
