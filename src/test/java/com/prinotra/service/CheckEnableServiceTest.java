/*
 * Starts CheckEnableService under Robolectric and advances the main looper two seconds before
 * reading notification id 2. With no listeners enabled, that notification must open the
 * notification-listener settings. With this package listed, nothing is posted.
 */
package com.prinotra.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.provider.Settings;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckEnableServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private Notification checkAfterTwoSeconds() {
        Robolectric.setupService(CheckEnableService.class);
        // idleFor runs only tasks due within two seconds, so the check must run within that time
        // or the notification is read before it is posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(2);
    }

    @Test
    public void withoutAccessTheNotificationOpensListenerSettings() {
        Notification notification = checkAfterTwoSeconds();
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS",
                shadowOf(notification.contentIntent).getSavedIntent().getAction());
    }

    @Test
    public void withAccessNothingIsShown() {
        // Listing the package second, after another entry, exercises the ':' prefix match in
        // CheckEnableTask rather than a match at the start of the string.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.other/com.other.Listener:com.prinotra/com.prinotra.Listener");
        assertNull(checkAfterTwoSeconds());
    }
}
