/*
 * Shows a money-transfer sender's profile. The number comes from the "senderlogin" intent extra,
 * or from a "senderLogin" GlobalBus message while the screen is registered between onStart and
 * onDestroy. The name, KYC status, currency and the used and remaining limits come from a TABLE
 * object stored as JSON in shared preferences under senderInfoPref and read with Gson. Each call
 * to senderLogin reads the preference again, so a bus message refreshes every field.
 */
package com.melvevia.bharatrecharge.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.DMR.dto.TABLE;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SenderProfile extends AppCompatActivity {
    TextView SenderNumber, Name, kycText,Currency;
    CustomLoader loader;
    /**
     * This is the sender number taken from the intent; it is shown as it is and is not used to
     * look up the stored profile.
     */
    String data="";
    TABLE senderTableInfo;
    TextView LimitUsed,LimitRemaining;
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sender_profile);
        getIds();
    }

    private void getIds() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Sender Profile");
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        // The intent must carry extras, because getExtras is dereferenced without a check.
        data = getIntent().getExtras().getString("senderlogin");
        SenderNumber = findViewById(R.id.tv_sender_number);
        kycText = findViewById(R.id.kycText);
        Name = findViewById(R.id.name);
        Currency = findViewById(R.id.currency);

        LimitUsed= findViewById(R.id.limitUsed);
        LimitRemaining= findViewById(R.id.remaining);

        // senderLogin runs last, because it writes into the views found above.
        senderLogin(data);

    }
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            GlobalBus.getBus().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GlobalBus.getBus().unregister(this);
    }

    @Subscribe
    public void onActivityActivityMessage(ActivityActivityMessage message) {
        if (message.getMessage().equalsIgnoreCase("senderLogin")) {
            senderLogin(message.getFrom());
        }
    }

    public void senderLogin(String number){
        SharedPreferences prefObj =getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // If the preference is absent, senderPref is null, Gson's fromJson returns null, and the
        // getter calls below throw.
        String senderPref = prefObj.getString(ApplicationConstant.INSTANCE.senderInfoPref, null);
        senderTableInfo = new Gson().fromJson(senderPref, TABLE.class);
        // Concatenating with "" turns a null value into the text "null" instead of throwing.
        SenderNumber.setText("" + number);
        kycText.setText("" + senderTableInfo.getKYC());
        Name.setText("" + senderTableInfo.getNAME());
        Currency.setText("" + senderTableInfo.getCURRENCY());
        // The rupiya string resource is put in front of both limit values; these two use no ""
        // prefix, so a null value shows as "null" after it.
        LimitUsed.setText(getResources().getString(R.string.rupiya)+senderTableInfo.getUSED());
        LimitRemaining.setText(getResources().getString(R.string.rupiya)+senderTableInfo.getREMAINING());

    }
}
