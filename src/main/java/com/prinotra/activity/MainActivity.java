package com.prinotra.activity;

/**
 * The main screen, opened by the notification's taps and by the search intent.
 */
public class MainActivity extends android.support.v7.a.u {
}
