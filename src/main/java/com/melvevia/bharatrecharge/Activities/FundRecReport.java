/*
 * Opens the funds-received report with the stored mobile and password. The final argument is
 * empty, and no date range is sent from this screen.
 */
package com.melvevia.bharatrecharge.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * Funds the user received.
 */
public class FundRecReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        u.Report(this, "Fund Received Report", u.api().FundReceiveStatus(u.login(this, "Mobile"), u.login(this, "Password"), ""));
    }
}
