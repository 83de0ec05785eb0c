/*
 * Switches an activity to the light AppCompat dialog theme; it must run before the activity
 * inflates its views.
 */
package com.prinotra.h;

import android.app.Activity;

import com.prinotra.R;

public class ThemeHelper {

    public static void apply(Activity activity) {
        activity.setTheme(R.style.Theme_AppCompat_Light_Dialog);
    }
}
