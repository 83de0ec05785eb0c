package com.prinotra.activity;

import android.support.v7.app.AppCompatActivity;

/**
 * The main screen, opened by the notification's taps and by the search intent.
 */
public class MainActivity extends AppCompatActivity {
}
