/*
 * Shares a plain-text invitation through the system chooser, with the message as the shared text
 * and the title as both subject and chooser heading.
 */
package com.prinotra.h;

import android.app.Activity;
import android.content.Intent;

public class InviteSender {

    public static void send(Activity activity, String title, String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
