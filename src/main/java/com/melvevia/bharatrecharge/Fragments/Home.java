/*
 * Runs the main dashboard: it binds the service tiles, report buttons and wallet labels, and sends
 * each click to the matching activity, dialog or UtilMethods call. On creation it asks UtilMethods
 * for balance, banner and bank data while a shared CustomLoader blocks input. It also compares the
 * installed version name with a store version to decide whether to prompt for an update. Results
 * arrive as EventBus messages: "videogallery" builds the image pager and its dots, and
 * "balanceUpdate" rereads cached balance JSON. EventBus registration follows onResume and onPause,
 * so messages are handled only while the screen is in the foreground.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.rampo.updatechecker.UpdateChecker;
import com.rampo.updatechecker.notice.Notice;
import com.melvevia.bharatrecharge.Activities.CommReport;
import com.melvevia.bharatrecharge.Activities.DMRReport;
import com.melvevia.bharatrecharge.Activities.DisputeReport;
import com.melvevia.bharatrecharge.Activities.FundRecReport;
import com.melvevia.bharatrecharge.Activities.LedgerReport;
import com.melvevia.bharatrecharge.Activities.PaymentRequest;
import com.melvevia.bharatrecharge.Activities.RechargeActivity;
import com.melvevia.bharatrecharge.Activities.RechargeHistory;
import com.melvevia.bharatrecharge.Activities.RechargeProviderActivity;
import com.melvevia.bharatrecharge.Activities.ReedemTransfer;
import com.melvevia.bharatrecharge.Api.Object.GalleryObject;
import com.melvevia.bharatrecharge.Api.Response.BalanceCheckResponse;
import com.melvevia.bharatrecharge.Api.Response.ChildBalance;
import com.melvevia.bharatrecharge.Api.Response.VideoGalleryResponse;
import com.melvevia.bharatrecharge.CommissionSlab.ui.CommissionScreen;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Userlist.ui.DisMemberList;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.FragmentActivityMessage;
import com.melvevia.bharatrecharge.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The activity is the single click listener for every view wired in setListners, and onClick picks
 * the action by comparing the clicked view against each field.
 */
public class Home extends AppCompatActivity implements View.OnClickListener {
    private Button btndmrReport;
    LinearLayout llElectricity,earning;
    /**
     * Of llDMR and llExchnageMoney, setListners leaves only one visible, chosen by the user's role
     * id.
     */
    LinearLayout llPhone, llLandline, llDth, llBroadband, llWater, llInsurance, llGas, llDMR, ll_logout,llRequestMoney,llExchnageMoney;
    LinearLayout profile, support;
    private HorizontalScrollView HScrollVideos;
    private Button Notification;
    TextView news;
    /**
     * Wallet labels filled by SetBalance from the balance JSON cached in SharedPreferences, not
     * directly from a network reply.
     */
    TextView balancePrepaid, balanceUtility, CommissionWallet;
    /**
     * One loader instance is shared by every network action on this screen and handed to the
     * UtilMethods calls, so it must exist before getIds or VideoGalleryApi run.
     */
    CustomLoader loader;
    /**
     * Container that GalleryList fills with one dot TextView per pager page.
     */
    LinearLayout dotsCount;
    CustomPagerAdapter mCustomPagerAdapter;
    ViewPager mViewPager;
    /**
     * Page count read back from the pager adapter; it bounds the dot loops in GalleryList and the
     * page listener.
     */
    Integer mDotsCount;

    /**
     * Static, so the dot array is shared across instances of this activity and replaced each time
     * GalleryList builds a new pager.
     */
    public static TextView[] mDotsText;


    /**
     * Replaced wholesale by GalleryList with the table of the parsed gallery response; it may be
     * null if the response has no table.
     */
    public ArrayList<GalleryObject> imageList = new ArrayList<>();

    VideoGalleryResponse GalleryList = new VideoGalleryResponse();
    private Button btnLastTransaction, btnSpecificReport, btnLadgerReport, btnCommReport, btnDisputeReport, btnfundRecReport,btnuserDayBook;
    private Button btncommisionSlab;
    LinearLayout balancePrepaidLayout,balanceUtilityLayout;

    Handler handler;
    /**
     * Version name read from GooglePlayStoreAppVersionNameLoader.newVersion in onCreate; an empty
     * or null value means no update prompt.
     */
    private String version = "";
    String versionName = "";
    /**
     * Stays -1 until getVersionInfo reads the package info, and also stays -1 if that lookup
     * fails.
     */
    int versionCode = -1;
    /**
     * onCreate order matters: the loader is created before getIds and VideoGalleryApi because
     * VideoGalleryApi shows it, and getVersionInfo must run before the version comparison.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_home);
        setSupportActionBar(findViewById(R.id.toolbar));
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setTitle("  Recharge");
        setSupportActionBar(toolbar);
        // A translucent full-screen theme lets the loader cover the whole screen while requests
        // run.
        loader = new CustomLoader(Home.this, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
         getIds();
        VideoGalleryApi();

        // The store version comes from a static field set elsewhere, so it is whatever that loader
        // holds when this screen is created, possibly still empty.
        version = GooglePlayStoreAppVersionNameLoader.newVersion;
        Log.e("ver",version+"       versionName    "+versionName);

        // versionName starts as "", so it has to be read here before the comparison below runs.
        getVersionInfo();

        // Example: store "2.1" and installed "2.0" show the update prompt; equal names or an empty
        // store value skip it. If getVersionInfo failed, versionName stays "" and any non-empty
        // store version triggers the prompt.
        if (version != null && version.length() > 0 && !version.equals(versionName)) {
            UpdateChecker updateChecker = new UpdateChecker(Home.this);
          updateChecker.showDialog("New Version Available");
            updateChecker.foundUpdateAndShowIt("New Version");
            UpdateChecker.setNotice(Notice.NOTIFICATION);
            UpdateChecker.start();
        }


    }

    /**
     * Reads the installed versionName and versionCode of this app's own package; on
     * NameNotFoundException both fields keep their defaults and only the stack trace is printed.
     */
    private void getVersionInfo() {
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
            Log.e("vers",versionName);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    /**
     * Binds every view from fragment_home and then wires the listeners, so setListners must not
     * run before this lookup.
     */
    public void getIds() {

        dotsCount = findViewById(R.id.image_count);
        mViewPager = findViewById(R.id.pager);
        llPhone = findViewById(R.id.ll_phone);
        llLandline = findViewById(R.id.ll_landline);
        llDth = findViewById(R.id.ll_dth);
        llBroadband = findViewById(R.id.ll_broadband);
        llWater = findViewById(R.id.ll_water);
        profile = findViewById(R.id.profile);
        support = findViewById(R.id.support);
        llInsurance = findViewById(R.id.ll_insurance);
        llGas = findViewById(R.id.ll_gas);
        llElectricity = findViewById(R.id.ll_electricity);

        earning = findViewById(R.id.earning);
        llDMR = findViewById(R.id.ll_dmr);
        ll_logout = findViewById(R.id.ll_logout);
        llRequestMoney = findViewById(R.id.ll_request_money);
        llExchnageMoney = findViewById(R.id.ll_exchange_money);
        btnLastTransaction = findViewById(R.id.btnLastTransaction);
        btnSpecificReport = findViewById(R.id.specificReport);
        btnLadgerReport = findViewById(R.id.ledgerReport);
        btnCommReport = findViewById(R.id.btnCommReport);
        btnDisputeReport = findViewById(R.id.disputeReport);
        btnfundRecReport = findViewById(R.id.fundRecReport);
        btndmrReport = findViewById(R.id.dmrReport);
        btnuserDayBook = findViewById(R.id.userDayBook);
        btncommisionSlab = findViewById(R.id.commisionSlab);
        Notification = findViewById(R.id.ll_notification);
        news = findViewById(R.id.news);
        balancePrepaid = findViewById(R.id.balancePrepaid);
        balanceUtility = findViewById(R.id.balanceUtility);
        CommissionWallet = findViewById(R.id.CommissionWallet);
        balancePrepaidLayout= findViewById(R.id.balancePrepaidLayout);
        balanceUtilityLayout= findViewById(R.id.balanceUtilityLayout);

        // Called last so that every view field is already set before a listener or visibility
        // change is applied.
        setListners();
    }

    /**
     * Rebuilds the three wallet labels from the balance JSON cached under balancePref. When
     * nothing is cached or parsing yields no object, all three strings stay empty and the labels
     * keep their current text.
     */
    public void SetBalance(){

        SharedPreferences sharedPreferences = getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        String BalanceData = sharedPreferences.getString(ApplicationConstant.INSTANCE.balancePref, "");
        // Gson maps the cached JSON onto BalanceCheckResponse; the null checks below cover both a
        // missing cache and missing wallet fields.
        BalanceCheckResponse _response = new Gson().fromJson(BalanceData,BalanceCheckResponse.class);

        String PrepaidBalance="";
        if (_response!=null){
            if (_response.getPrepaidWallet()!=null)
                PrepaidBalance = "" + _response.getPrepaidWallet();
        }
        String UtilityBalance="";
        if (_response!=null){
            if (_response.getUtilityWallet()!=null)
                UtilityBalance = "" + _response.getUtilityWallet();
        }
        String CommissionBalance="";
        if (_response!=null){
            if (_response.getCommissionWallet()!=null)
                CommissionBalance = "" + _response.getCommissionWallet();
        }


        // Only non-empty values overwrite a label, so a wallet missing from the response leaves
        // its previous figure on screen instead of blanking it.
        if (PrepaidBalance!=null&&!PrepaidBalance.equalsIgnoreCase(""))
        balancePrepaid.setText( "" + PrepaidBalance);
        if (UtilityBalance!=null&&!UtilityBalance.equalsIgnoreCase(""))
        balanceUtility.setText( "" + UtilityBalance);
        if (CommissionBalance!=null&&!CommissionBalance.equalsIgnoreCase(""))
        CommissionWallet.setText( "" + CommissionBalance);

        Log.e("SetBalance  ","aaaaaaa"+PrepaidBalance+UtilityBalance);

    }


    /**
     * Used at startup to fire three requests together: BalanceCheck and Banner share the blocking
     * loader, while BankDetail gets null and runs without it. Offline, none is sent and a network
     * error dialog is shown instead.
     */
    public void VideoGalleryApi() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            // Made non-cancellable so the user cannot dismiss the loader while the requests are
            // running.
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(Home.this, loader);
            UtilMethods.INSTANCE.Banner(Home.this, loader);
            UtilMethods.INSTANCE.BankDetail(Home.this, null);
        } else {
            UtilMethods.INSTANCE.NetworkError(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network));
        }
    }

    /**
     * Registers this activity as the click handler for each tile and button and then sets the
     * role-based visibility. llWater is not in this list, so its branch in onClick is never
     * reached by a tap.
     */
    private void setListners() {
        llPhone.setOnClickListener(this);
        llLandline.setOnClickListener(this);
        llDth.setOnClickListener(this);
        llBroadband.setOnClickListener(this);
        llInsurance.setOnClickListener(this);
        llGas.setOnClickListener(this);
        profile.setOnClickListener(this);
        support.setOnClickListener(this);
        llElectricity.setOnClickListener(this);
        ll_logout.setOnClickListener(this);
        llRequestMoney.setOnClickListener(this);
        llExchnageMoney.setOnClickListener(this);
        btnLastTransaction.setOnClickListener(this);
        btnSpecificReport.setOnClickListener(this);
        btnLadgerReport.setOnClickListener(this);
        btnCommReport.setOnClickListener(this);
        btnDisputeReport.setOnClickListener(this);
        btnfundRecReport.setOnClickListener(this);
        btndmrReport.setOnClickListener(this);
        btnuserDayBook.setOnClickListener(this);
        btncommisionSlab.setOnClickListener(this);
        Notification.setOnClickListener(this);
        earning.setOnClickListener(this);
        llDMR.setOnClickListener(this);

        // Role "3" sees the DMR tile and not the exchange tile; every other role gets the exchange
        // tile while the DMR tile is hidden. onCreateOptionsMenu uses the same test to choose the
        // menu.
        if (!UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("3"))
        {
            llDMR.setVisibility(View.GONE);
            llExchnageMoney.setVisibility(View.VISIBLE);
        }
        else
            llExchnageMoney.setVisibility(View.GONE);
    }


    @Override
    public void onClick(View v) {
        // Independent if blocks compare view identity; each view matches at most one branch, so
        // only one action runs per tap.
        if (v == llPhone) {
            Intent intent = new Intent(this, RechargeActivity.class);
            // Mobile goes straight to RechargeActivity with a "type" extra, while the other bill
            // services go through RechargeProviderActivity with only a "from" key.
            intent.putExtra("from", "mobile");
            intent.putExtra("type", "prepaid");
            startActivity(intent);
        }
        if (v == llLandline) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "landline");
            startActivity(intent);
        }
        if (v == llDth) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "dth");
            startActivity(intent);
        }
        if (v == llBroadband) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "broadband");
            startActivity(intent);
        }
        if (v == profile) {
            Intent intent = new Intent(this, ProfileDashboard.class);
            startActivity(intent);
        }
        if (v == support) {
            Intent intent = new Intent(this, SupportDashboard.class);
            startActivity(intent);
        }
        if (v == llWater) {

        }

        if (v == llInsurance) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "insurance");
            startActivity(intent);
        }
        if (v == llGas) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "gas");
            startActivity(intent);
        }
        if (v == llElectricity) {
            Intent intent = new Intent(this, RechargeProviderActivity.class);
            intent.putExtra("from", "electricity");
            startActivity(intent);
        }
        // Logout takes two confirmations: "Yes" turns the dialog into a success state, and only
        // its OK button calls UtilMethods.logout.
        if (v == ll_logout) {

            new SweetAlertDialog(Home.this, SweetAlertDialog.WARNING_TYPE)
                    .setTitleText("Are you sure?")
                    .setCancelText("No,cancel!")
                    .setConfirmText("Yes,logout!")
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Cancelling reuses the same dialog in error style and clears both
                            // listeners, so its OK only closes it.
                            sDialog
                                    .setTitleText("Cancelled!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(null)
                                    .changeAlertType(SweetAlertDialog.ERROR_TYPE);
                        }
                    })
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(final SweetAlertDialog sDialog) {
                            sDialog
                                    .setTitleText("Logout Successfully!")
                                    .setConfirmText("OK")
                                    .showCancelButton(false)
                                    .setCancelClickListener(null)
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                                            // logout runs before the dialog is dismissed; it is
                                            // given this activity as its context.
                                            UtilMethods.INSTANCE.logout(Home.this);
                                            sDialog.dismiss();
                                        }
                                    })
                                    .changeAlertType(SweetAlertDialog.SUCCESS_TYPE);

                        }
                    })
                    .show();
        }
        if (v == btnLastTransaction) {
            Intent intent = new Intent(this, RechargeHistory.class);
            startActivity(intent);
        }
        // The specific-report button opens the same RechargeHistory screen as the last-transaction
        // button.
        if (v == btnSpecificReport) {
            Intent intent = new Intent(this, RechargeHistory.class);
            startActivity(intent);
        }
        if (v == btnLadgerReport) {
            Intent intent = new Intent(this, LedgerReport.class);
            startActivity(intent);
        }
        if (v == btnCommReport) {
            Intent intent = new Intent(this, CommReport.class);
            startActivity(intent);
        }
        if (v == btnDisputeReport) {
            Intent intent = new Intent(this, DisputeReport.class);
            startActivity(intent);
        }
        if (v == btnfundRecReport) {
            Intent intent = new Intent(this, FundRecReport.class);
            startActivity(intent);
        }
        if (v == btncommisionSlab) {
            Intent intent = new Intent(this, CommissionScreen.class);
            startActivity(intent);
        }
        // The notification list is shown as a dialog fragment over this screen rather than as a
        // new activity.
        if (v == Notification) {
            LiNotificationFragment _li = new LiNotificationFragment();
            _li.show(getSupportFragmentManager(), "Dialog");
        }
        // The DMR report opens only when a sender number is already stored in preferences;
        // otherwise an error dialog shows the err_dmr_login text.
        if (v == btndmrReport) {
            SharedPreferences dmrSetting = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
            String senderNumber = dmrSetting.getString(ApplicationConstant.INSTANCE.senderNumberPref, null);
            if (senderNumber != null && senderNumber.length() > 0) {
                Intent intent = new Intent(this, DMRReport.class);
                startActivity(intent);
            } else {
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_dmr_login));
            }
        }
        if (v == btnuserDayBook) {
            // The day book dialog needs the network; offline, an OK dialog with the network error
            // text is shown instead.
            if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
                UtilMethods.INSTANCE.OpenDaybookDialog(this);
            } else {
                UtilMethods.INSTANCE.dialogOk(this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network), 2);
            }
        }

        // Payment requests need the bank list cached under bankDetailListPref, which is passed on
        // unparsed as the "bank_response" extra. If the cache is missing or empty, an error dialog
        // is shown instead.
        if (v == llRequestMoney) {
            SharedPreferences settings = this.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, MODE_PRIVATE);
            String strBankList = settings.getString(ApplicationConstant.INSTANCE.bankDetailListPref, null);
            if (strBankList != null && strBankList.length() > 0) {
                Intent _in = new Intent(this, PaymentRequest.class);
                _in.putExtra("bank_response", strBankList);
                startActivity(_in);
            } else {
                UtilMethods.INSTANCE.NetworkError(this,getResources().getString(R.string.err_msg_network_title),getResources().getString(R.string.err_bank));
            }

        }
        if (v == llExchnageMoney){
            Intent intent = new Intent(this, DisMemberList.class);
            startActivity(intent);
        }
        if (v == earning) {
            startActivity(new Intent(this, ReedemTransfer.class));
        }
        if (v == llDMR) {
            // The sender's number is asked for; GetSender stores the sender and opens its profile.
            final EditText senderNumber = new EditText(this);
            senderNumber.setHint("Sender mobile number");
            new AlertDialog.Builder(this).setTitle("DMR Login").setView(senderNumber).setNegativeButton("Cancel", null)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The loader is shown before GetSender and handed to it. The trimmed
                            // text is sent even when empty, since the dialog does not validate it.
                            loader.show();
                            UtilMethods.INSTANCE.GetSender(Home.this, senderNumber.getText().toString().trim(), loader);
                        }
                    }).show();
        }

    }

    @Override
    public void onPause() {
        // Unregistering here pairs with the register call in onResume, so EventBus never sees a
        // double registration and never delivers messages to a paused screen.
        EventBus.getDefault().unregister(Home.this);
        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
        // The balance is reread from the cache on every return to the screen, which picks up
        // updates saved while another activity was in front.
        SetBalance();
        EventBus.getDefault().register(Home.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Dispatches EventBus messages by their "from" tag, ignoring case. Tags other than
     * "videogallery" and "balanceUpdate" are ignored.
     */
    @Subscribe
    public void onFragmentActivityMessage(FragmentActivityMessage message) {
        if (message.getFrom().equalsIgnoreCase("videogallery")) {

            // The message body is the raw gallery JSON, which GalleryList parses itself.
            GalleryList(message.getMessage());
        }  else if (message.getFrom().equalsIgnoreCase("balanceUpdate")) {
            SetBalance();
        }
    }


    /**
     * Parses the gallery JSON, sets a new pager adapter and adds one dot per page to the indicator
     * row. An empty or missing table leaves the pager and dots untouched.
     */
    private void GalleryList(String message) {
        GalleryList = new Gson().fromJson(message, VideoGalleryResponse.class);
        imageList = GalleryList.getTable();

        if (imageList != null && imageList.size() > 0) {
            mCustomPagerAdapter = new CustomPagerAdapter(imageList, Home.this);
            mViewPager.setAdapter(mCustomPagerAdapter);
            // The dot count is taken from the adapter, so it always matches the number of pages.
            // For example, three banner images give three dots, indexed 0 to 2.
            mDotsCount = mViewPager.getAdapter().getCount();
            mDotsText = new TextView[mDotsCount];

            for (int i = 0; i < mDotsCount; i++) {

                mDotsText[i] = new TextView(this);
                mDotsText[i].setText(".");
                // Each dot is a large bold "." character, drawn gray until the first scroll
                // recolors them.
                mDotsText[i].setTextSize(40);
                mDotsText[i].setTypeface(null, Typeface.BOLD);
                mDotsText[i].setTextColor(Color.GRAY);

                dotsCount.addView(mDotsText[i]);
            }
            mViewPager.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false leaves the touch unconsumed, so the pager still handles
                    // swipes itself.
                    return false;
                }
            });

            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // On every scroll step all dots are reset to back_bg and then the dot at
                    // position is drawn black. position is the left page during a swipe, so
                    // dragging from page 0 toward page 1 keeps dot 0 black until the scroll
                    // passes.
                    for (int i = 0; i < mDotsCount; i++) {
                        mDotsText[i].setTextColor(getResources().getColor(R.color.back_bg));
                    }
                    mDotsText[position].setTextColor(getResources().getColor(R.color.black));
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Role "3" gets the main_menu_retailer resource and every other role gets menu_main, so
        // the menu items on offer differ by role.
        if (!UtilMethods.INSTANCE.getRoleId(this).equalsIgnoreCase("3"))
            getMenuInflater().inflate(R.menu.menu_main, menu);

        else
            getMenuInflater().inflate(R.menu.main_menu_retailer, menu);

        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Each handled item returns true so the event is not passed on; any other item falls
        // through to the default handling.
        if (id == R.id.action_refresh) {
            BalanceRefresh();
            return true;
        } else if (id == R.id.action_update_operator) {
            UpdateOperator();
            return true;
        }  else if (id == R.id.action_downline_balance) {
            downlineBalance(Home.this);
            return true;
        }


        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a non-cancellable dialog asking for a downline mobile number, so only its two buttons
     * close it. OK validates the number and calls CheckBalanceDownline in UtilMethods, passing
     * this dialog along with the loader.
     */
    public void downlineBalance(Context context) {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflaterAndroid.inflate(R.layout.downline_balance_check, null);
        final EditText downlineMobileNumber = mView.findViewById(R.id.downlineMobileNumber);
        AppCompatButton cancelButton = mView.findViewById(R.id.cancelButton);
        AppCompatButton okButton = mView.findViewById(R.id.okButton);
        final Dialog dialog = new Dialog(Home.this);
        dialog.setCancelable(false);
        dialog.setContentView(mView);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked: any non-empty text is accepted and trimmed before
                // sending.
                if (null == downlineMobileNumber.getText() || downlineMobileNumber.getText().length() <= 0) {
                    downlineMobileNumber.setError("Please enter a valid mobile number !!");
                    downlineMobileNumber.requestFocus();
                } else {
                    if (UtilMethods.INSTANCE.isNetworkAvialable(Home.this)) {
                        loader.show();
                        loader.setCancelable(false);
                        loader.setCanceledOnTouchOutside(false);
                        // The open input dialog is handed over with the request; the empty-string
                        // argument is passed as is.
                        UtilMethods.INSTANCE.CheckBalanceDownline(Home.this, downlineMobileNumber.getText().toString().trim(), dialog, "", loader);
                    } else {
                        UtilMethods.INSTANCE.dialogOk(Home.this, getResources().getString(R.string.err_msg_network_title), getResources().getString(R.string.err_msg_network_title), 2);
                    }

                }
            }
        });
        dialog.show();
    }

    /**
     * Re-requests only the balance, not the banner or bank data, behind the same blocking loader;
     * the labels change once a "balanceUpdate" message arrives.
     */
    public void BalanceRefresh() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            loader.show();
            loader.setCancelable(false);
            loader.setCanceledOnTouchOutside(false);
            UtilMethods.INSTANCE.BalanceCheck(Home.this,loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(Home.this, getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }

    }

    public void UpdateOperator() {
        if (UtilMethods.INSTANCE.isNetworkAvialable(this)) {
            // The loader is not shown here; it is only passed into startingOperatorService.
            UtilMethods.INSTANCE.startingOperatorService(Home.this, loader);
        } else {
            UtilMethods.INSTANCE.dialogOk(Home.this, getResources().getString(R.string.err_msg_network), getResources().getString(R.string.err_msg_network_title), 2);
        }

    }

    /**
     * Shows the result of a downline lookup, reusing the downline_balance_check layout with the
     * input and cancel button hidden so that OK is the only way out.
     */
    public void CheckBalanceDownline(String json, Context context) {
        LayoutInflater layoutInflaterAndroid = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mView = layoutInflaterAndroid.inflate(R.layout.downline_balance_check, null);
        final EditText downlineMobileNumber = mView.findViewById(R.id.downlineMobileNumber);
        AppCompatTextView message = mView.findViewById(R.id.message);
        AppCompatButton cancelButton = mView.findViewById(R.id.cancelButton);
        AppCompatButton okButton = mView.findViewById(R.id.okButton);
        final Dialog dialog = new Dialog(Home.this);
        dialog.setCancelable(false);
        dialog.setContentView(mView);


        Gson gson = new Gson();
        BalanceCheckResponse _br = gson.fromJson(json, BalanceCheckResponse.class);
        // Only the first child balance in the response is shown.
        ChildBalance cb = _br.getChildBalance().get(0);
        // Example: name "A", prepaid 100 and utility 50 give "Name : A", "Prepaid Balance : 100"
        // and "Utility Balance : 50" on three lines.
        String balances = "Name : " + cb.getName() + "\n" + "Prepaid Balance : " + cb.getPrepaidWallet() + "\n" + "Utility Balance : " + cb.getUtilityWallet();

        cancelButton.setVisibility(View.GONE);
        downlineMobileNumber.setVisibility(View.GONE);
        message.setText("" + balances);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
