/*
 * Usage events that NotiApp.logEvent records by their enum names.
 */
package com.prinotra.f;

public enum UsageEvent {
    InviteByDialog, DndOn, DndOff
}
