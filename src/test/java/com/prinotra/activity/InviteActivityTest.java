/*
 * Drives InviteActivity under Robolectric with two fresh instances. A click from a view that is
 * not one of its buttons must leave it open, and close must finish it. Invite must start a chooser
 * wrapping a send intent that carries the invite message, log InviteByDialog and finish.
 */
package com.prinotra.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.prinotra.R;
import com.prinotra.c.InviteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {

    @Test
    public void closeFinishesAndInviteSharesLogsAndFinishes() {
        InviteActivity activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        activity.onClick(new View(activity));
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.btnClose).performClick();
        assertTrue(activity.isFinishing());

        // A new instance is needed because the first one is already finishing.
        activity = Robolectric.buildActivity(InviteActivity.class).setup().get();
        activity.findViewById(R.id.btnInvite).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(InviteConstants.INVITE_MESSAGE, send.getStringExtra(Intent.EXTRA_TEXT));
        // NotiApp.logEvent writes the event name under the NotiApp tag, so the first entry for
        // that tag is the logged event.
        assertEquals("InviteByDialog", ShadowLog.getLogsForTag("NotiApp").get(0).msg);
        assertTrue(activity.isFinishing());
    }
}
