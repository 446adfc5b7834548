/*
 * Shows the day's money-transfer entries. It passes today's date as both start and end, and
 * filters by the sender number kept in the shared preferences.
 */
package com.melvevia.bharatrecharge.Activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * Today's money transfers of the stored DMR sender.
 */
public class DMRReport extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        // When no sender has been stored, the default empty string is sent to the service
        // unchanged.
        String sender = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).getString(ApplicationConstant.INSTANCE.senderNumberPref, "");
        u.Report(this, "DMR Report", u.api().DMRTransaction(u.login(this, "Mobile"), u.login(this, "Password"), u.today(), u.today(), sender));
    }
}
