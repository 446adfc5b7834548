/*
 * A screen for redeeming earnings as one of two fund types, Prepaid ("1") or Utility ("2"), chosen
 * with radio buttons. Tapping either radio button sets fundType. Tapping the transfer button sends
 * the amount and fundType through UtilMethods.ReedemEarning while a loader that cannot be
 * dismissed is shown, or shows a network error dialog when the network is down. Between onStart
 * and onDestroy the screen listens on GlobalBus for a "fund_transfer" message, which resets the
 * form.
 */
package com.melvevia.bharatrecharge.Activities;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;

import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReedemTransfer extends AppCompatActivity implements View.OnClickListener {

    RadioButton radioPrepaid, radioUtility;
    private Toolbar toolBar;
    private Button btFundTransfer;
    private EditText etNumber, etAmount;
    CustomLoader loader;


    /**
     * Holds "1" for Prepaid or "2" for Utility and starts as "1", so a transfer made before any
     * radio tap goes as Prepaid.
     */
    String fundType = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reedem_transfer);

        // getIds must run after setContentView, because every findViewById inside it needs the
        // inflated layout.
        getIds();
    }

    public void getIds() {

        toolBar = findViewById(R.id.toolbar);
        toolBar.setTitle("Reedem Transfer");
        toolBar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolBar);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // One loader is created here and reused for every transfer; it goes out with the request,
        // and nothing in this class dismisses it.
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        radioPrepaid = findViewById(R.id.radio_prepaid);
        radioUtility = findViewById(R.id.radio_utility);

        etNumber = findViewById(R.id.et_number);
        etAmount = findViewById(R.id.et_amount);

        btFundTransfer = findViewById(R.id.bt_fund_transfer);

        radioPrepaid.setText("Prepaid ");
        radioUtility.setText("Utility ");


        // Listeners are attached only after the views are found, because setListners dereferences
        // the view fields.
        setListners();
    }

    public void setListners() {
        btFundTransfer.setOnClickListener(this);
        radioPrepaid.setOnClickListener(this);
        radioUtility.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // All three views share this listener, so the view is matched by reference and at most one
        // branch runs per tap.
        if (v == btFundTransfer) {

            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The amount is sent as typed, with no trimming and no empty check, together with
                // the current fundType.
                UtilMethods.INSTANCE.ReedemEarning(ReedemTransfer.this, etAmount.getText().toString(), fundType, loader);
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }

        if (v == radioPrepaid) {
            fundType = "1";
            Log.e("fund", fundType);
        }

        if (v == radioUtility) {
            fundType = "2";
            Log.e("fund", fundType);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the screen comes back to the foreground, so registration is
        // guarded against repeats; it lasts until onDestroy.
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
        // On "fund_transfer" both fields are emptied, the labels are set again and Prepaid is
        // checked and chosen again.
        if (message.getMessage().equalsIgnoreCase("fund_transfer")) {
            etNumber.setText("");
            etAmount.setText("");
            radioPrepaid.setText("Prepaid");
            radioPrepaid.setChecked(true);
            fundType = "1";
            radioUtility.setText("Utility");
        }
    }
}
