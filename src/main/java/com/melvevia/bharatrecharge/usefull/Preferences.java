/*
 * Opens the app's main private preference file once, on construction, and keeps it for code in
 * this package.
 */
package com.melvevia.bharatrecharge.usefull;

import android.content.Context;
import android.content.SharedPreferences;

import com.melvevia.bharatrecharge.Util.ApplicationConstant;

/**
 * The app's shared preferences.
 */
public class Preferences {
    SharedPreferences preferences;

    public Preferences(Context context) {
        preferences = context.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }
}
