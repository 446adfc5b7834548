/*
 * Runs a mobile recharge screen. The user types or picks a ten-digit number, and the operator and
 * circle are filled in from its first four digits or from the operator and circle dialogs. An
 * amount is typed or delivered by events, and UtilMethods sends the recharge. Operator state is
 * split between static fields (operatorSelectedId, OpName, mobileType) and instance strings
 * (OpRefOp, OpRefCircle, OpCircleName), and the text watchers, SelectOperator, ItemClick and
 * CircleClick all overwrite them. Results from other screens arrive as ActivityActivityMessage
 * events on GlobalBus. The recent-recharge list is requested on creation and on refresh, and
 * dataParse renders its JSON when a "recent" event arrives.
 */
package com.melvevia.bharatrecharge.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.Activities.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.bharatrecharge.Api.Object.RechargeStatus;
import com.melvevia.bharatrecharge.Api.Response.RechargeReportResponse;
import com.melvevia.bharatrecharge.Fragments.Adapter.RechargeReportAdapter;
import com.melvevia.bharatrecharge.Fragments.CircleFragment;
import com.melvevia.bharatrecharge.Fragments.OperatorFragment;
import com.melvevia.bharatrecharge.Fragments.dto.Operator;
import com.melvevia.bharatrecharge.Fragments.dto.OperatorList;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.FragmentActivityMessage;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;
import com.melvevia.bharatrecharge.usefull.Preferences;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Every registered control routes to onClick, and GlobalBus events enter through
 * onActivityActivityMessage while the activity is registered between onStart and onDestroy.
 */
public class RechargeActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText etNumber, etAmount;
    private Button btRecharge;
    Button cancelButton, okButton;
    TextView tvOperator;
    TextView tvOperatorName;
    TextView tvAmount;
    TextView tvName;
    TextView tvRoffer;
    TextView tvRechargeNo;
    TextView tvCircle, tv_see_more, tv_refresh, tvBrowsePlan;
    RecyclerView recycler_view;

    /**
     * Zero means no operator is known. A non-zero value is required before a recharge is sent and,
     * together with OpRefOp, before the circle dialog opens. Being static, it outlives this
     * activity, which is why onBackPressed resets it.
     */
    public static int operatorSelectedId = 0;
    /**
     * OpName is compared case-insensitively with the stored prepaid operator names in
     * SelectOperator, and ItemClick overwrites it with a chosen name.
     */
    public static String OpName = "", mobileFrom = "mobile";
    /**
     * Either "prepaid" or "postpaid", set by the radio buttons. It decides whether the offer
     * button fetches offers or a bill, and it is passed as the tag of the operator dialog.
     */
    public static String mobileType = "prepaid";


    ImageView ivPhoneBook;
    RadioButton radioPrepaid, radioPostpaid;
    /**
     * Request code matched in onActivityResult to recognise the contact picker's result.
     */
    static final int PICK_CONTACT = 1;
    View View1;
    Preferences pref;
    /**
     * True in prepaid mode, where SelectOperator fills the operator from the number series.
     * Postpaid sets it false, so the operator has to be chosen by hand.
     */
    boolean flagOperatorFetch = true;
    String OpCircleName = "";
    /**
     * OpRefOp and OpRefCircle are the operator and circle reference codes handed to
     * BrowsePlanScreen; an empty string means not known yet.
     */
    String OpRefOp = "";
    String OpRefCircle = "";
    String Number = "";
    String operatorSelected = "";
    String RoundPayId = "";
    /**
     * Sent as the page argument of afterLogintoPreviousWindow on both recharge paths.
     */
    public String Page = "1";
    CustomLoader loader;
    RechargeReportAdapter mAdapter;
    LinearLayoutManager mLayoutManager;
    TextView noData;
    ArrayList<RechargeStatus> transactionsObjects = new ArrayList<>();
    RechargeReportResponse transactions = new RechargeReportResponse();
    /**
     * Plan code of the current operator, sent with the offer or bill request; it is set by
     * SelectOperator or ItemClick.
     */
    String Roffercode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        getId();
        GetUpdate();
        if (UtilMethods.INSTANCE.getKeyId(this) != null) {
            UtilMethods.INSTANCE.KeyUpdate(this, UtilMethods.INSTANCE.getKeyId(this));
        }
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        switch (reqCode) {
            case (PICK_CONTACT):
                if (resultCode == Activity.RESULT_OK) {
                    Uri contactData = data.getData();
                    // The first row of this cursor is the picked contact, and its _ID is used to
                    // look up that contact's phone rows.
                    Cursor c = managedQuery(contactData, null, null, null, null);
                    if (c.moveToFirst()) {
                        String id = c.getString(c.getColumnIndexOrThrow(ContactsContract.Contacts._ID));

                        String hasPhone = c.getString(c.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));
                        // Cleared first, so a contact without a phone number cannot reuse the
                        // number from an earlier pick.
                        Number = "";

                        // HAS_PHONE_NUMBER reads "1" when the contact has at least one phone
                        // entry. Only then is the phone table queried.
                        if (hasPhone.equalsIgnoreCase("1")) {
                            // Selects phone rows whose CONTACT_ID equals the picked id. Only the
                            // first row's "data1" column is read, so a contact with several
                            // numbers yields its first one.
                            Cursor phones = getContentResolver().query(
                                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
                            phones.moveToFirst();
                            // Clearing the field fires the number watcher, which resets the
                            // operator fields before SetNumber fills in the new number.
                            etNumber.setText("");
                            if (phones != null && phones.moveToFirst()) {
                                Number = phones.getString(phones.getColumnIndex("data1"));
                                Log.e("number is:", Number);
                                phones.close();
                            }

                        }
                        String name = c.getString(c.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        // Only a non-empty number goes on to SetNumber. The name label is shown in
                        // both branches, but it gets the new text only when the display name is
                        // non-empty.
                        if (!Number.equals("")) {
                            if (!name.equals("")) {
                                tvName.setText(name);
                                tvName.setVisibility(View.VISIBLE);
                            } else {
                                tvName.setVisibility(View.VISIBLE);
                            }
                            SetNumber(Number);
                        } else {
                            Toast.makeText(this, "Please select a valid number", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
                break;
        }
        // When the "flag" extra is true, this sends the same recharge call as the recharge button,
        // using the current number, amount and operatorSelectedId. It needs the network; otherwise
        // the network error is shown.
        if (resultCode == 3 && reqCode == 3) {
            boolean flag = data.getExtras().getBoolean("flag");

            if (flag) {
                if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                    loader.show();
                    loader.setCancelable(false);
                    loader.setCanceledOnTouchOutside(false);
                    UtilMethods.INSTANCE.afterLogintoPreviousWindow(RechargeActivity.this, etNumber.getText().toString().trim(),
                            etAmount.getText().toString().trim(), operatorSelectedId + "", "", false, "", "", "", "", Page, loader, "", "");
                } else {
                    UtilMethods.INSTANCE.NetworkError(RechargeActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                }
            }
        }
    }

    /**
     * Strips the country prefix and separators before the number is displayed and looked up. For
     * example, "+91 (987) 654-3210" becomes "9876543210" with series "9876".
     */
    public void SetNumber(String Number) {
        Number = Number.replace("+91", "");
        Number = Number.replace(" ", "");
        Number = Number.replace("(", "");
        Number = Number.replace(")", "");
        Number = Number.replace("_", "");
        Number = Number.replace("-", "");
        // setText replaces the whole text at once, so the watcher sees ten characters, not exactly
        // four, and skips its own lookup. That is why SelectOperator is called directly below.
        etNumber.setText(Number);
        String number = etNumber.getText().toString();
        // the operator is looked up by the first four digits
        if (number.length() >= 4) {
            String series = number.substring(0, 4);
            Log.e("series", series);
            SelectOperator(series);
        }
    }

    /**
     * Binds the views, builds the toolbar and loader, attaches both text watchers and the click
     * listeners, then sets the initial visibility with the plan and offer controls hidden.
     */
    public void getId() {

        pref = new Preferences(this);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle("Mobile Recharge");
        mToolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The loader must exist before GetUpdate runs and before any click that calls
        // loader.show().
        loader = new CustomLoader(this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        tvName = findViewById(R.id.tv_name);
        recycler_view = findViewById(R.id.recycler_view);
        noData = findViewById(R.id.noData);
        tvOperator = findViewById(R.id.tv_operator);
        tvCircle = findViewById(R.id.tv_circle);
        tv_refresh = findViewById(R.id.tv_refresh);
        tv_see_more = findViewById(R.id.tv_see_more);
        tvBrowsePlan = findViewById(R.id.tv_browse_plan);
        tvRoffer = findViewById(R.id.tv_Roffer);

        ivPhoneBook = findViewById(R.id.iv_phone_book);
        radioPrepaid = findViewById(R.id.radio_prepaid);
        radioPostpaid = findViewById(R.id.radio_postpaid);
        btRecharge = findViewById(R.id.bt_recharge);
        View1 = findViewById(R.id.view1);
        etNumber = findViewById(R.id.et_number);
        etAmount = findViewById(R.id.et_amount);
        // The number watcher looks up the operator when the text reaches exactly four characters
        // and clears all operator state below four. Every edit clears the amount, so an amount
        // chosen for a previous number is not kept.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When digits are typed one by one, the lookup runs once, on the fourth digit:
                // "987" then "9876" looks up "9876", and typing a fifth digit does not repeat it.
                // Deleting back below four clears the state instead.
                if (s.length() == 4) {
                    String series = etNumber.getText().toString();
                    SelectOperator(series);
                } else if (s.length() < 4) {
                    operatorSelected = "";
                    operatorSelectedId = 0;
                    OpRefOp = "";
                    OpRefCircle = "";
                    OpCircleName = "";
                }
                etAmount.setText("");
            }

            public void afterTextChanged(Editable s) {

                // Below four characters the operator and circle labels go back to hints and plan
                // browsing is hidden. validateMobile is still called for its side effects, which
                // are enabling the button and moving focus.
                if (s.length() < 4) {
                    tvOperator.setText("");
                    tvCircle.setText("");
                    tvOperator.setHint("Select Operator");
                    tvCircle.setHint("Select Circle");
                    tvBrowsePlan.setVisibility(View.GONE);
                    OpRefOp = "";
                    OpRefCircle = "";
                    OpCircleName = "";
                    tvCircle.setVisibility(View.VISIBLE);
                    View1.setVisibility(View.GONE);
                    if (!(validateMobile()))
                        return;
                } else {
                    if (!validateMobile())
                        return;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        // Each amount change calls validateAmount, which may enable the recharge button once the
        // number and operator are also ready.
        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                if (!(validateAmount())) {
                    return;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
        });

        setListners();

        tvCircle.setVisibility(View.VISIBLE);
        View1.setVisibility(View.GONE);
        tvBrowsePlan.setVisibility(View.GONE);
        tvRoffer.setVisibility(View.GONE);

    }

    @Override
    public void onBackPressed() {
        operatorSelectedId = 0;
        OpName = "";
        super.onBackPressed();
    }

    /**
     * Returns false for an empty number and for any length other than ten, and true only for
     * exactly ten characters, when focus also moves to the amount. In the wrong-length case the
     * button can still be enabled if an amount and an operator are present.
     */
    private boolean validateMobile() {

        if (etNumber.getText().toString().trim().isEmpty()) {
            return false;
        } else if (etNumber.getText().toString().trim().length() != 10) {

            if (!etAmount.getText().toString().isEmpty() && (!OpRefOp.equals("") || operatorSelectedId != 0)) {
                btRecharge.setEnabled(true);
            }
            return false;
        }
        etAmount.requestFocus();
        return true;
    }

    /**
     * Returns false only for an empty amount. The button is enabled when the number is exactly ten
     * characters and an operator is known through OpRefOp or a non-zero operatorSelectedId.
     */
    private boolean validateAmount() {

        if (etAmount.getText().toString().trim().isEmpty()) {
            return false;
        }

        if (!etNumber.getText().toString().isEmpty() && etNumber.getText().toString().trim().length() == 10 && (!OpRefOp.equals("") || operatorSelectedId != 0)) {
            btRecharge.setEnabled(true);
        }
        return true;
    }

    private void setListners() {
        tvOperator.setOnClickListener(this);
        tvCircle.setOnClickListener(this);
        tvBrowsePlan.setOnClickListener(this);
        tvRoffer.setOnClickListener(this);
        ivPhoneBook.setOnClickListener(this);
        radioPrepaid.setOnClickListener(this);
        radioPostpaid.setOnClickListener(this);
        btRecharge.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        tv_see_more.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == tv_see_more) {
            startActivity(new Intent(RechargeActivity.this, RechargeHistory.class));
        }
        if (view == tv_refresh) {
            HitApi();
        }

        if (view == tvOperator) {
            DialogFragment dialogFragment = new OperatorFragment();
            // mobileType is the tag under which the operator dialog is shown.
            dialogFragment.show(getSupportFragmentManager(), mobileType);
        }

        if (view == tvCircle) {
            // The circle dialog needs an operator from either source: a reference code from the
            // series lookup or an id from the operator dialog.
            if (OpRefOp.equals("") && operatorSelectedId == 0) {
                UtilMethods.INSTANCE.Error(RechargeActivity.this, "Please Select the Operator.");
            } else {
                DialogFragment dialogFragment = new CircleFragment();
                dialogFragment.show(getSupportFragmentManager(), "Dialog");
            }
        }

        if (view == ivPhoneBook) {
            Intent i = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(i, PICK_CONTACT);
        }

        if (view == tvRoffer) {
            if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                loader.show();
                loader.setCancelable(false);
                loader.setCanceledOnTouchOutside(false);
                // Prepaid requests offers with type "1", and postpaid requests the bill with type
                // "2". Both send the trimmed number and Roffercode, and both keep the loader
                // non-cancellable.
                if (mobileType.equalsIgnoreCase("prepaid")) {
                    UtilMethods.INSTANCE.GetROffer(RechargeActivity.this, etNumber.getText().toString().trim(), Roffercode, loader, "1");
                } else {
                    UtilMethods.INSTANCE.viewbill(RechargeActivity.this, etNumber.getText().toString().trim(), Roffercode, loader, "2");
                }
            } else {
                UtilMethods.INSTANCE.NetworkError(RechargeActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
            }
        }
        if (view == tvBrowsePlan) {
            Log.e("opname", OpRefOp + ",+" + OpRefCircle);
            // Plan browsing needs both reference codes. A missing operator code is reported first,
            // then a missing circle code.
            if (OpRefOp.equals("")) {
                UtilMethods.INSTANCE.Error(RechargeActivity.this, "No Plans available for this Operator");
            } else if (OpRefCircle.equals("")) {
                UtilMethods.INSTANCE.Error(RechargeActivity.this, "Please Select the Circle");
            } else {
                Intent intent = new Intent(RechargeActivity.this, BrowsePlanScreen.class);
                intent.putExtra("OpRefOp", OpRefOp.trim() + "");
                intent.putExtra("OpRefCircle", OpRefCircle.trim() + "");
                intent.putExtra("Type", "mobplan");
                startActivity(intent);
            }
        }

        // Switching to prepaid turns automatic operator lookup back on. Clearing the number also
        // fires the watcher, which resets the circle label and the remaining operator fields.
        if (view == radioPrepaid) {
            radioPrepaid.setChecked(true);
            radioPostpaid.setChecked(false);
            mobileType = "prepaid";
            flagOperatorFetch = true;
            tvRoffer.setText("Roffer");
            tvCircle.setVisibility(View.VISIBLE);
            View1.setVisibility(View.GONE);
            etNumber.setText("");
            tvOperator.setText("");
            etAmount.setText("");
            OpRefOp = "";
            OpRefCircle = "";
            tvRoffer.setVisibility(View.GONE);
            tvBrowsePlan.setVisibility(View.GONE);
        }

        // Postpaid turns off the series lookup, so SelectOperator only clears state for inputs
        // shorter than four characters, and the operator must be picked in the dialog.
        if (view == radioPostpaid) {
            radioPrepaid.setChecked(false);
            radioPostpaid.setChecked(true);
            tvRoffer.setText("GET BILL");
            mobileType = "postpaid";
            flagOperatorFetch = false;
            tvCircle.setVisibility(View.VISIBLE);
            View1.setVisibility(View.GONE);
            etNumber.setText("");
            tvOperator.setText("");
            etAmount.setText("");
            OpRefOp = "";
            OpRefCircle = "";
            tvBrowsePlan.setVisibility(View.GONE);
        }
        if (view == btRecharge) {
            Log.e("here", "come : " + UtilMethods.INSTANCE.getRegKey(this));
            // Without a stored registration key, a key update is requested and no recharge is
            // sent, so the user has to tap again.
            if (UtilMethods.INSTANCE.getRegKey(this) == null || UtilMethods.INSTANCE.getRegKey(this).length() == 0) {
                UtilMethods.INSTANCE.KeyUpdate(this, UtilMethods.INSTANCE.getKeyId(this));
                Log.e("push", "Please wait");
            } else {
                SharedPreferences SP = getSharedPreferences(ApplicationConstant.INSTANCE.prefNameLoginPref, Context.MODE_PRIVATE);
                boolean flag = SP.getBoolean(ApplicationConstant.INSTANCE.PinPasscodeFlag, false);
                // The recharge is sent from here only when the stored PinPasscodeFlag is false;
                // when it is true, this tap does nothing further.
                if (flag == false) {
                    // A zero operator id blocks the request with a toast, whatever the number and
                    // amount are.
                    if (operatorSelectedId != 0) {
                        if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
                            loader.show();
                            loader.setCancelable(false);
                            loader.setCanceledOnTouchOutside(false);
                            UtilMethods.INSTANCE.afterLogintoPreviousWindow(RechargeActivity.this, etNumber.getText().toString().trim(),
                                    etAmount.getText().toString().trim(), operatorSelectedId + "", "", false, "", "", "", "", Page, loader, "", "");
                        } else {
                            UtilMethods.INSTANCE.NetworkError(RechargeActivity.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
                        }
                    } else {
                        Toast.makeText(RechargeActivity.this, "Please select Operator first", Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * Used by the refresh label. Offline, it shows the network error dialog.
     */
    private void HitApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(RechargeActivity.this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RecentFiveRecharges(RechargeActivity.this, loader);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Called from onCreate; offline it does nothing. The reply is shown by dataParse when the
     * "recent" event arrives.
     */
    public void GetUpdate() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.RecentFiveRecharges(this, loader);
        }
    }

    /**
     * Only prepaid mode resolves the operator from a number series. It fills the reference codes,
     * then finds the operator id by matching the name against the prepaid list cached in shared
     * preferences.
     */
    private void SelectOperator(String Value) {
        if (flagOperatorFetch) {
            // fetchOperator returns comma-separated text that must split into exactly four parts:
            // name, circle code, operator code and circle name. For example, "X,c1,o1,North" gives
            // OpName "X" and OpRefOp "o1". Any other count clears every operator field.
            String arr[] = UtilMethods.INSTANCE.fetchOperator(RechargeActivity.this, Value).split(",");
            if (arr.length == 4) {
                OpName = arr[0];
                OpRefCircle = arr[1];
                OpRefOp = arr[2];
                OpCircleName = arr[3];
                Log.e("opID", " OpName : " + OpName + " OpCircleName : " + OpCircleName + " OpRefOp : " + OpRefOp + " OpRefCircle : " + OpRefCircle);
            } else {
                OpName = "";
                OpRefCircle = "";
                OpRefOp = "";
                OpCircleName = "";
                operatorSelected = "";
                operatorSelectedId = 0;
            }
            ArrayList<Operator> PreOp = new ArrayList<>();
            SharedPreferences SP = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
            String operatorPref = SP.getString(ApplicationConstant.INSTANCE.operatorListPref, null);
            Gson gson = new Gson();
            OperatorList operatorList = gson.fromJson(operatorPref, OperatorList.class);
            // A missing preference passes null to Gson, which returns null for null input. The
            // list then stays empty and no operator matches.
            if (operatorList != null) PreOp = operatorList.getPrepaidOperator();
            // Every name that matches case-insensitively overwrites the selection, so if there are
            // duplicates the last one in the list wins.
            for (Operator s : PreOp) {
                if (s.getOPNAME().equalsIgnoreCase(OpName)) {
                    operatorSelected = s.getOPNAME();
                    operatorSelectedId = s.getOPID();
                    Roffercode = s.getPlanCode();
                    Log.e("array", String.valueOf(operatorSelectedId));
                }
            }

            // No match leaves the labels blank, but the circle, plan and offer controls below are
            // shown either way.
            if (operatorSelectedId == 0) {
                tvOperator.setText("");
                tvCircle.setText("");
                operatorSelected = "";
                operatorSelectedId = 0;
                OpCircleName = "";
            } else {
                tvOperator.setText(operatorSelected + "");
                tvCircle.setText(OpCircleName + "");
            }
            tvCircle.setVisibility(View.VISIBLE);
            View1.setVisibility(View.VISIBLE);
            tvBrowsePlan.setVisibility(View.VISIBLE);
            tvRoffer.setVisibility(View.VISIBLE);
        } else {
            // In postpaid mode a series lookup never happens, and only inputs shorter than four
            // characters clear the state.
            if (Value.length() < 4) {
                tvOperator.setHint("Select Operator");
                tvCircle.setHint("Select Circle");
                OpName = "";
                OpCircleName = "";
                OpRefOp = "";
                OpRefCircle = "";
                operatorSelected = "";
                operatorSelectedId = 0;
            }
        }
    }

    /**
     * Applies a chosen operator: it sets the name, id, offer code and RoundPayId, and derives
     * OpRefOp from the name through fetchShortCode. In prepaid mode an empty short code hides the
     * circle selector. After that, a "setValue" message is posted on the bus.
     */
    public void ItemClick(String name, int id, String code, String s, String et, String et1, String RoundPayCodemobile, String Roffercod) {
        tvOperator.setText(name);
        OpName = name;
        Roffercode = Roffercod;
        operatorSelectedId = id;
        RoundPayId = RoundPayCodemobile;
        tvRoffer.setVisibility(View.VISIBLE);
        Log.e("val", name + " , " + id);

        OpRefOp = UtilMethods.INSTANCE.fetchShortCode(RechargeActivity.this, name);
        FragmentActivityMessage fragmentActivityMessage = new FragmentActivityMessage("ok", "setValue");
        GlobalBus.getBus().post(fragmentActivityMessage);
        if (mobileType.equalsIgnoreCase("prepaid")) {
            if (OpRefOp.isEmpty()) {
                tvCircle.setVisibility(View.GONE);
                View1.setVisibility(View.GONE);
            } else {
                tvCircle.setVisibility(View.VISIBLE);
                View1.setVisibility(View.VISIBLE);
            }
        } else {
            tvCircle.setVisibility(View.VISIBLE);
            View1.setVisibility(View.GONE);
        }
        tvOperator.setText(OpName + "");
        Log.e("opIDss", operatorSelected + " , " + operatorSelectedId + " , " + OpName);

    }

    /**
     * Stores the chosen circle code, which together with OpRefOp allows plan browsing, and posts
     * "setCircle" on the bus.
     */
    public void CircleClick(String circleName, String circleCode) {
        Log.e("val1", circleName + " , " + circleCode);
        tvCircle.setText(circleName);
        OpRefCircle = circleCode;
        tvBrowsePlan.setVisibility(View.VISIBLE);
        FragmentActivityMessage fragmentActivityMessage = new
                FragmentActivityMessage("ok", "setCircle");
        GlobalBus.getBus().post(fragmentActivityMessage);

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
        String getmessage = message.getMessage();
        if (getmessage.equalsIgnoreCase("planSelected")) {
            etAmount.setText("");
            etAmount.append(message.getFrom());
        } else if (getmessage.equalsIgnoreCase("rOffer_Amount")) {
            etAmount.setText("");
            etAmount.setText(message.getFrom() + "");
        } else if (getmessage.equalsIgnoreCase("view_bill_post")) {
            // The payload needs at least one comma, because v[1] is read. For example, "249,x"
            // sets the amount to "249"; the due date is not used further.
            String v[] = message.getFrom().split(",");
            String amount = v[0];
            String duedate = v[1];
            etAmount.setText(amount);
            etAmount.setEnabled(true);
        } else if (getmessage.equalsIgnoreCase("refreshvalue")) {
            // Restarts the screen with the same intent, so all fields and the recent list are
            // rebuilt from the start.
            finish();
            startActivity(getIntent());
        } else if (getmessage.equalsIgnoreCase("recent")) {
            Log.e("abccccccrecent ", " " + message.getFrom());
            dataParse(message.getFrom());
        } else if (getmessage.equalsIgnoreCase("dthCustomerPlan")) {
            etAmount.setText("");
            etAmount.setText(message.getFrom());

        }
    }

    /**
     * Parses the report JSON and shows the list when it has entries, or the no-data label when it
     * is empty. A new adapter and layout manager are installed on every call.
     */
    public void dataParse(String Response) {
        Gson gson = new Gson();
        transactions = gson.fromJson(Response, RechargeReportResponse.class);
        transactionsObjects = transactions.getRechargeStatus();
        if (transactionsObjects.size() > 0) {
            mAdapter = new RechargeReportAdapter(transactionsObjects, this);
            mLayoutManager = new LinearLayoutManager(this);
            recycler_view.setLayoutManager(mLayoutManager);
            recycler_view.setItemAnimator(new DefaultItemAnimator());
            recycler_view.setAdapter(mAdapter);
            noData.setVisibility(View.GONE);
            recycler_view.setVisibility(View.VISIBLE);
        } else {
            noData.setVisibility(View.VISIBLE);
            recycler_view.setVisibility(View.GONE);
        }
    }
}
