/*
 * Opens the ledger for one day: u.today() fills both date arguments, and the trailing filter
 * argument is left empty.
 */
package com.melvevia.bharatrecharge.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * Today's wallet ledger.
 */
public class LedgerReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        u.Report(this, "Ledger Report", u.api().Ledger(u.login(this, "Mobile"), u.login(this, "Password"), u.today(), u.today(), ""));
    }
}
