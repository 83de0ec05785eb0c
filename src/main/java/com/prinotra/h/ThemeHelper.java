package com.prinotra.h;

import android.app.Activity;

public class ThemeHelper {

    public static void apply(Activity activity) {
        activity.setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog);
    }
}
