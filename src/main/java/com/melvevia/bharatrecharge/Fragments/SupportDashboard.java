/*
 * Lists the support_contacts string array from resources, one row per item. Changing the contacts
 * means editing that resource, not the code.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The support contacts.
 */
public class SupportDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.screen(this, "Support");
        UtilMethods.INSTANCE.showRows(this, new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.support_contacts))));
    }
}
