/*
 * A recharge form for one operator, built from intent extras: the operator name and id, up to four
 * labels for extra parameters, a category held in the "planCode" extra, a separate "PlanCode"
 * value and a display text. The form shows the STD code field only for "landline" and only those
 * parameter rows whose label is not empty. Text watchers enable the recharge button once both
 * number and amount hold text. A recharge tap first checks for a registration key and the PIN
 * passcode flag, then passes every field to afterLogintoPreviousWindow. Other taps request
 * R-offers or bills, DTH offers or DTH plans, and GlobalBus messages either close the screen or
 * fill in the amount.
 */
package com.melvevia.bharatrecharge.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SecondRechargeActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etNumber, etstdcodeline, etOption1, etOption2, etOption3, etOption4, etAmount;
    private LinearLayout llOption1, llOption2, llOption3, llOption4;
    private TextView tvOption1, tvOption2, tvOption3, tvOption4, distext, tv_Roffer;
    private TextView tv_browse_plan;
    private TextView DthOffer;
    private RelativeLayout distextlayout;
    TextInputLayout til_stdcode;
    private Button btRecharge;
    /**
     * The operator name, used as the toolbar title and matched in Visible; the id is later sent as
     * a string.
     */
    String operatorSelected = "";
    int operatorSelectedId = 0;
    private static String LOG_TAG = "EXAMPLE";
    /**
     * These are labels for extra input rows; a null or empty label hides its row and leaves its
     * value blank in the request.
     */
    String paramValue1 = "", paramValue2 = "", paramValue3 = "", paramValue4 = "";
    CustomLoader loader;
    String DisplayText = "";
    NativeExpressAdView mAdView;
    /**
     * Sent with each recharge request; the offer requests below pass the literal "2" on their own.
     */
    public String Page = "2";
    VideoController mVideoController;

    boolean flagElectricity = false;


    /**
     * planCode is derived in Visible from the DTH operator name and used only by browse plans.
     * from holds the category read from the "planCode" extra. PlanCode is read from the "PlanCode"
     * extra and used for R-offer, bill and DTH offer requests.
     */
    String planCode = "";
    String from = "";
    String PlanCode = "";

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_recharge);

        getId();

    }

    private void getId() {
        // The intent must carry extras, and the "planCode" extra must be present, because from is
        // dereferenced without a check below.
        operatorSelected = getIntent().getExtras().getString("selected");
        operatorSelectedId = getIntent().getExtras().getInt("selectedId");
        paramValue1 = getIntent().getExtras().getString("param1");
        paramValue2 = getIntent().getExtras().getString("param2");
        paramValue3 = getIntent().getExtras().getString("param3");
        paramValue4 = getIntent().getExtras().getString("param4");


        from = getIntent().getExtras().getString("planCode");
        PlanCode = getIntent().getExtras().getString("PlanCode");

        DisplayText = getIntent().getExtras().getString("DisplayText");

        Log.e("from ", " from " + from);
        Log.e("planCode ", "  planCode " + from + " operatorSelected  " + operatorSelected + " planCode " + planCode);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(operatorSelected);
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        etNumber = findViewById(R.id.et_number);
        etstdcodeline = findViewById(R.id.et_std_code);
        etOption1 = findViewById(R.id.et_option1);
        etOption2 = findViewById(R.id.et_option2);
        etOption3 = findViewById(R.id.et_option3);
        etOption4 = findViewById(R.id.et_option4);
        etAmount = findViewById(R.id.et_amount);
        til_stdcode = findViewById(R.id.til_stdcode);

        tvOption1 = findViewById(R.id.tv_option1);
        tvOption2 = findViewById(R.id.tv_option2);
        tvOption3 = findViewById(R.id.tv_option3);
        tvOption4 = findViewById(R.id.tv_option4);

        distext = findViewById(R.id.DisplayText);
        tv_browse_plan = findViewById(R.id.tv_browse_plan);
        tv_Roffer = findViewById(R.id.tv_Roffer);
        DthOffer = findViewById(R.id.DthOffer);
        distextlayout = findViewById(R.id.distextlayout);

        // Only the "landline" category, matched case-insensitively, needs an STD code, so every
        // other category hides that field.
        if (from.equalsIgnoreCase("landline")) {
            til_stdcode.setVisibility(View.VISIBLE);
        } else {
            til_stdcode.setVisibility(View.GONE);
        }

        llOption1 = findViewById(R.id.ll_option1);
        llOption2 = findViewById(R.id.ll_option2);
        llOption3 = findViewById(R.id.ll_option3);
        llOption4 = findViewById(R.id.ll_option4);
        btRecharge = findViewById(R.id.bt_recharge);
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);


        // Each edit of the number re-runs validateNumber for its side effect on the recharge
        // button; the early return has no effect on the outcome.
        etNumber.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {

                if (!validateNumber()) {
                    return;
                }


            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        // This watcher does the same for the amount, through validateAmount.
        etAmount.addTextChangedListener(new TextWatcher() {


            public void afterTextChanged(Editable s) {
                if (!validateAmount()) {
                    return;
                }

            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        Log.e("value", "paramValue1 : " + paramValue1 + " ,paramValue2 : " + paramValue2 + " ,paramValue3 : " + paramValue3);

        // For example, a paramValue1 of "Consumer Id" shows row 1 with that label, while null or
        // "" hides it.
        if (paramValue1 != null && paramValue1.length() > 0) {
            tvOption1.setText(paramValue1);
            llOption1.setVisibility(View.VISIBLE);
        } else {
            llOption1.setVisibility(View.GONE);
        }

        if (paramValue2 != null && paramValue2.length() > 0) {
            tvOption2.setText(paramValue2);
            llOption2.setVisibility(View.VISIBLE);
        } else {
            llOption2.setVisibility(View.GONE);
        }

        if (paramValue3 != null && paramValue3.length() > 0) {
            tvOption3.setText(paramValue3);
            llOption3.setVisibility(View.VISIBLE);
        } else {
            llOption3.setVisibility(View.GONE);
        }

        if (paramValue4 != null && paramValue4.length() > 0) {
            tvOption4.setText(paramValue4);
            llOption4.setVisibility(View.VISIBLE);
        } else {
            llOption4.setVisibility(View.GONE);
        }

        setListners();
    }

    private void setListners() {
        btRecharge.setOnClickListener(this);
        tv_browse_plan.setOnClickListener(this);
        tv_Roffer.setOnClickListener(this);
        DthOffer.setOnClickListener(this);


        // Visible has to run here so that planCode is set before browse plans can be tapped.
        Visible();
        distext.setText(DisplayText);
        Log.e("DisplayText ", " planCode " + planCode + " DisplayText" + DisplayText);

    }

    private void Visible() {
        // For DTH operators, shows the display text and picks the plan code
        if (from.equalsIgnoreCase("dth")) {

            distextlayout.setVisibility(View.VISIBLE);
            // Names are compared case-insensitively, so "DISH TV" gives "DT"; any operator not
            // listed leaves planCode as "".
            if (operatorSelected.equalsIgnoreCase("Airtel DTH")) {
                planCode = "AD";
            } else if (operatorSelected.equalsIgnoreCase("Dish Tv")) {
                planCode = "DT";
            } else if (operatorSelected.equalsIgnoreCase("Reliance Digital TV")) {
                planCode = "DB";

            } else if (operatorSelected.equalsIgnoreCase("Sun Direct")) {
                planCode = "SD";

            } else if (operatorSelected.equalsIgnoreCase("Tata Sky")) {
                planCode = "TS";

            } else if (operatorSelected.equalsIgnoreCase("Videocon D2H")) {
                planCode = "VD";
            }

        } else if (from.equalsIgnoreCase("electricity")) {

        }

    }

    @Override
    public void onClick(View v) {
        if (v == btRecharge) {
            Log.e("here", "come : " + UtilMethods.INSTANCE.getRegKey(this));
            // Without a registration key, the tap only asks KeyUpdate for one and sends no
            // recharge, so the user has to tap again.
            if (UtilMethods.INSTANCE.getRegKey(this) == null || UtilMethods.INSTANCE.getRegKey(this).length() <= 0) {


                UtilMethods.INSTANCE.KeyUpdate(this, UtilMethods.INSTANCE.getKeyId(this));
                Log.e("push", "Please wait");
            } else {
                // The recharge is sent only when the PinPasscodeFlag preference is false or
                // missing; when it is true, this tap sends nothing.
                SharedPreferences Prefpin = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
                if (!Prefpin.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false)) {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);

                        // Values are read only from rows whose label exists, so text left in a
                        // hidden field is never sent.
                        String option1Value = "";
                        String option2Value = "";
                        String option3Value = "";
                        String option4Value = "";

                        if (paramValue1 != null && paramValue1.length() > 0) {
                            option1Value = etOption1.getText().toString().trim();
                        }

                        if (paramValue2 != null && paramValue2.length() > 0) {
                            option2Value = etOption2.getText().toString().trim();
                        }

                        if (paramValue3 != null && paramValue3.length() > 0) {
                            option3Value = etOption3.getText().toString().trim();
                        }

                        if (paramValue4 != null && paramValue4.length() > 0) {
                            option4Value = etOption4.getText().toString().trim();
                        }
                        // Arguments in order: number, amount, operator id as text, an empty
                        // string, true, the four option values, Page, the loader, the STD code
                        // (read even when its field is hidden) and the category.
                        UtilMethods.INSTANCE.afterLogintoPreviousWindow(this, etNumber.getText().toString().trim(), etAmount.getText().toString().trim(), operatorSelectedId + "", "", true, option1Value, option2Value, option3Value, option4Value, Page, loader, etstdcodeline.getText().toString().trim(), from);
                    } else {


                        UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                    }
                }
            }
        }

        if (v == tv_Roffer) {

            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // The category picks the request: "dth" calls GetROffer and "electricity" calls
                // viewbill, both with the trimmed number and PlanCode.
                if (from.equalsIgnoreCase("dth")) {
                    UtilMethods.INSTANCE.GetROffer(SecondRechargeActivity.this, etNumber.getText().toString().trim(), PlanCode, loader, "2");
                } else if (from.equalsIgnoreCase("electricity")) {
                    UtilMethods.INSTANCE.viewbill(SecondRechargeActivity.this, etNumber.getText().toString().trim(), PlanCode, loader, "2");
                }
            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }


        if (v == DthOffer) {

            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                UtilMethods.INSTANCE.DthOffer(SecondRechargeActivity.this, etNumber.getText().toString().trim(), PlanCode, loader, "2");

            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }

        if (v == tv_browse_plan) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                // This local loader hides the field and uses a theme that is not fullscreen, so
                // browse plans gets its own dialog.
                CustomLoader loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar);
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);


                // The plan lookup uses the planCode derived in Visible, not the PlanCode extra, so
                // for a category other than DTH it sends "".
                UtilMethods.INSTANCE.DTHPlans(this, planCode, loader);


            } else {
                UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }

    }


    /**
     * With a blank number the button is disabled and false is returned. With a number and an
     * amount it is enabled and false is returned. With a number but no amount it is disabled and
     * true is returned. For example, number "98" with an empty amount disables the button and
     * returns true.
     */
    private boolean validateNumber() {

        if (etNumber.getText().toString().trim().isEmpty()) {

            btRecharge.setEnabled(false);
            return false;
        } else {
            // The amount is tested without trimming here, so an amount made only of spaces counts
            // as present.
            if (!etAmount.getText().toString().isEmpty()) {

                btRecharge.setEnabled(true);
                return false;
            } else {
                btRecharge.setEnabled(false);
                return true;
            }
        }
    }

    /**
     * A blank amount or a blank number disables recharge. Otherwise it is enabled.
     */
    private boolean validateAmount() {

        if (etAmount.getText().toString().trim().isEmpty()) {
            btRecharge.setEnabled(false);
            return false;
        } else if (etNumber.getText().toString().trim().isEmpty()) {
            if (!etNumber.getText().toString().isEmpty()) {
                btRecharge.setEnabled(true);
            } else {

                btRecharge.setEnabled(false);
                // Focus moves to the number field only when it is truly empty.
                etNumber.requestFocus();
            }
            return false;
        } else {

            btRecharge.setEnabled(true);

        }
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard stops a second registration each time onStart runs again; registration lasts
        // until onDestroy.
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
        // "refreshvalue_Sec" closes this screen through onBackPressed.
        if (message.getMessage().equalsIgnoreCase("refreshvalue_Sec")) {
            onBackPressed();
        } else if (message.getMessage().equalsIgnoreCase("planSelected")) {
            // Clearing the field and then appending puts the chosen plan's amount from getFrom in
            // the field with the cursor at its end.
            etAmount.setText("");
            etAmount.append(message.getFrom());
        } else if (message.getMessage().equalsIgnoreCase("dthCustomerPlan")) {
            etAmount.setText("");
            // The amount for "dthCustomerPlan" is trimmed, so getFrom must not be null here.
            etAmount.setText(message.getFrom().trim());

        }

    }
}
