/*
 * Holds the title and message text used when sharing an invitation.
 */
package com.prinotra.c;

public class InviteConstants {
    public static final String INVITE_TITLE = "Invite a friend";
    public static final String INVITE_MESSAGE =
            "I keep my notifications in order with Prinotra. Give it a try!";
}
