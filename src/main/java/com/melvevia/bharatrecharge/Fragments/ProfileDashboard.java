/*
 * Shows profile rows built from the login JSON stored at sign-in. The mobile number is read from
 * its own stored key instead.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.Login.dto.LoginResponse;
import com.melvevia.bharatrecharge.Util.UtilMethods;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The logged-in user's details, from the stored login.
 */
public class ProfileDashboard extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods.INSTANCE.screen(this, "Profile");
        // Parses the LoginData string saved by LoginActivity. Each row shows its label and then
        // the value, or null when the stored login lacks that field.
        LoginResponse user = new Gson().fromJson(UtilMethods.INSTANCE.login(this, "LoginData"), LoginResponse.class);
        UtilMethods.INSTANCE.showRows(this, new ArrayList<>(Arrays.asList("Name : " + user.getName(),
                "Mobile : " + UtilMethods.INSTANCE.login(this, "Mobile"), "Email : " + user.getEmail(), "Role Id : " + user.getRoleId())));
    }
}
