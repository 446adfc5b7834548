/*
 * Requests the commission slab with only the stored mobile and password, and hands that call with
 * the Commission Slab title to u.Report.
 */
package com.melvevia.bharatrecharge.CommissionSlab.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * The commission rate of each operator.
 */
public class CommissionScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        u.Report(this, "Commission Slab", u.api().CommissionSlab(u.login(this, "Mobile"), u.login(this, "Password")));
    }
}
