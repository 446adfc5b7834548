/*
 * Checks the mobile field first, then the password, then connectivity, and only then sends the
 * login with the device's ANDROID_ID. The store version lookup starts in onCreate, independent of
 * the login. A successful answer saves credentials and login data to the login preferences, then
 * hands the loader to the operator-cache step.
 */
package com.melvevia.bharatrecharge.Login.ui;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.Login.dto.LoginResponse;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

/**
 * The start: logs in with mobile and password, stores the login, fills the operator cache and
 * opens Home. It also loads the app store's version, which Home compares with the installed one.
 */
public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    EditText etMobile, etPassword;
    Button btLogin;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etMobile = findViewById(R.id.et_mobile);
        etPassword = findViewById(R.id.et_password);
        btLogin = findViewById(R.id.bt_login);
        btLogin.setOnClickListener(this);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        new GooglePlayStoreAppVersionNameLoader().execute(getPackageName());
    }

    @Override
    public void onClick(View v) {
        final String mobile = etMobile.getText().toString().trim();
        final String password = etPassword.getText().toString().trim();
        // Only the first failing check is reported. An empty mobile stops before the password is
        // examined, and no request goes out until both fields are filled and a network is present.
        if (mobile.isEmpty()) {
            etMobile.setError("Please enter your mobile number");
            etMobile.requestFocus();
        } else if (password.isEmpty()) {
            etPassword.setError("Please enter your password");
            etPassword.requestFocus();
        } else if (!UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        } else {
            loader.show();
            // Not cancelable, so the user cannot dismiss the loader while the login is in flight.
            loader.setCancelable(false);
            // ANDROID_ID identifies this device to secureLogin alongside the credentials.
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            UtilMethods.INSTANCE.call(this, UtilMethods.INSTANCE.api().secureLogin(mobile, password, deviceId), loader, new UtilMethods.Ok<LoginResponse>() {
                @Override
                public void ok(LoginResponse response) {
                    // Saves the trimmed mobile and password as typed, plus RoleId, KeyId, and the
                    // whole answer re-serialized with Gson as LoginData. apply writes
                    // asynchronously.
                    getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE).edit()
                            .putString("Mobile", mobile).putString("Password", password).putString("RoleId", response.getRoleId())
                            .putString("KeyId", response.getKeyId()).putString("LoginData", new Gson().toJson(response)).apply();
                    // The loader is shown again before the operator load, which receives this same
                    // loader.
                    loader.show();
                    UtilMethods.INSTANCE.startingOperatorService(LoginActivity.this, loader);
                }
            });
        }
    }
}
