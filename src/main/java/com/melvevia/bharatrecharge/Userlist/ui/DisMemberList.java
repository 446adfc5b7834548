/*
 * Opens the shared report screen listing the logged-in user's downline members, fetched with the
 * stored mobile and password.
 */
package com.melvevia.bharatrecharge.Userlist.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * The downline members, with their wallets.
 */
public class DisMemberList extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        // Report sets the layout itself, so no setContentView is needed before it.
        u.Report(this, "Members", u.api().UserList(u.login(this, "Mobile"), u.login(this, "Password"), ""));
    }
}
