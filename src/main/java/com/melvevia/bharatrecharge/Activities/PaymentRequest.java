/*
 * Builds the request form from bank details passed in as JSON, then submits the chosen account
 * number, transaction id, amount and wallet choice. onCreate parses the extra once into banks, and
 * onClick later indexes it by the spinner position. The spinner's items must therefore stay in the
 * same order as banks.getData(). A network check runs before each submit, and the loader is shown
 * and handed to u.call while the request is pending.
 */
package com.melvevia.bharatrecharge.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.Api.Response.BankDetailResponse;
import com.melvevia.bharatrecharge.Api.Response.RechargeResponse;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

/**
 * Asks the service to credit a wallet for money paid into one of the company's bank accounts
 * (extra "bank_response": the cached bank details).
 */
public class PaymentRequest extends AppCompatActivity implements View.OnClickListener {
    BankDetailResponse banks;
    Spinner spAccount;
    EditText etAmount, etTransactionId;
    RadioButton radioUtility;
    CustomLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_request);
        UtilMethods.INSTANCE.toolbar(this, "Request Money");
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // Gson yields null when the extra is absent, and banks is used below without a check, so
        // the launcher must supply bank_response.
        banks = new Gson().fromJson(getIntent().getStringExtra("bank_response"), BankDetailResponse.class);
        spAccount = findViewById(R.id.sp_account);
        spAccount.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, UtilMethods.INSTANCE.rows(banks)));
        etAmount = findViewById(R.id.et_amount);
        etTransactionId = findViewById(R.id.et_transaction_id);
        radioUtility = findViewById(R.id.radio_utility);
        (findViewById(R.id.bt_submit)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        UtilMethods u = UtilMethods.INSTANCE;
        if (!u.isNetworkAvialable(this)) {
            u.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            return;
        }
        loader.show();
        // The spinner position selects the Data row whose AccountNo is sent. The last argument is
        // "2" when the utility radio is checked and "1" otherwise.
        u.call(this, u.api().PaymentRequest(u.login(this, "Mobile"), u.login(this, "Password"),
                banks.getData().get(spAccount.getSelectedItemPosition()).get("AccountNo"), etTransactionId.getText().toString().trim(),
                etAmount.getText().toString().trim(), radioUtility.isChecked() ? "2" : "1"), loader, new UtilMethods.Ok<RechargeResponse>() {
            @Override
            public void ok(RechargeResponse response) {
                // The service's MESSAGE text becomes the body of the success dialog.
                UtilMethods.INSTANCE.dialogOk(PaymentRequest.this, "Success", response.getMESSAGE(), 1);
            }
        });
    }
}
