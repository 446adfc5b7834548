/*
 * Opens the dispute report with only the stored mobile and password. Unlike the ledger screens, it
 * sends no dates and no filter.
 */
package com.melvevia.bharatrecharge.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * The user's disputed recharges.
 */
public class DisputeReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        u.Report(this, "Dispute Report", u.api().DisputeReport(u.login(this, "Mobile"), u.login(this, "Password")));
    }
}
