/*
 * Each service method reads the mobile and password from the login preference file, builds a
 * Retrofit call with api() and hands it to call(), which routes a status-"1" answer to the
 * method's Ok. That Ok caches the answer as Gson JSON in the main preference file, posts a bus
 * message, shows a dialog, or several of these. operators, fetchOperator and fetchShortCode read
 * only that cache, so they give null or "" until startingOperatorService has succeeded. Report,
 * screen, toolbar and showRows build the shared list screen around one such call.
 */
package com.melvevia.bharatrecharge.Util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.melvevia.bharatrecharge.Activities.SenderProfile;
import com.melvevia.bharatrecharge.Api.Response.BalanceCheckResponse;
import com.melvevia.bharatrecharge.Api.Response.BankDetailResponse;
import com.melvevia.bharatrecharge.Api.Response.GetOperatorResponse;
import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;
import com.melvevia.bharatrecharge.Api.Response.KeyUpdateResponse;
import com.melvevia.bharatrecharge.Api.Response.RechargeReportResponse;
import com.melvevia.bharatrecharge.Api.Response.RechargeResponse;
import com.melvevia.bharatrecharge.Api.Response.VideoGalleryResponse;
import com.melvevia.bharatrecharge.DMR.dto.LoginSenderResponse;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Fragments.dto.Operator;
import com.melvevia.bharatrecharge.Fragments.dto.OperatorList;
import com.melvevia.bharatrecharge.Login.ui.LoginActivity;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.ROffer.dto.ROfferResponse;
import com.melvevia.bharatrecharge.UserDayBook.dto.UserDayBookResponse;
import com.melvevia.bharatrecharge.usefull.CustomLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls of the B2B service and the dialogs around them. Each call dismisses the loader it was
 * handed and shows the service's message on failure. Retrofit answers on the main thread, so the
 * bus messages posted from the answers reach the screens' view-updating subscribers there.
 */
public enum UtilMethods {
    /**
     * The single instance; the enum has no fields, so all state lives in the two preference files
     * and on the bus.
     */
    INSTANCE;

    /** What a screen does with a successful answer. */
    public interface Ok<T> {
        /**
         * Runs only for a non-null body whose RESPONSESTATUS is "1"; no failure path reaches it.
         */
        void ok(T response);
    }

    /**
     * Builds a new Retrofit client on each call and reads baseUrl at that moment, so a changed
     * baseUrl takes effect on the next call.
     */
    public EndPointInterface api() {
        return new Retrofit.Builder().baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                .addConverterFactory(GsonConverterFactory.create()).build().create(EndPointInterface.class);
    }

    /** Sends the call; RESPONSESTATUS "1" goes to ok, anything else shows the service's message. */
    public <T extends HelloWorldResponse> void call(final Context context, Call<T> call, final Dialog loader, final Ok<T> ok) {
        // enqueue returns at once; the loader stays up until one of the two callbacks below
        // dismisses it.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Both callbacks dismiss the loader before anything else, so a screen is never
                // left blocked; callers such as KeyUpdate and the background balance refresh pass
                // null and skip this.
                if (loader != null) loader.dismiss();
                T body = response.body();
                // The status is compared as the string "1", so "0", any other value or a null
                // status goes to the error dialog, as does an HTTP error status, for which
                // Retrofit leaves the body null.
                if (body != null && "1".equals(body.getRESPONSESTATUS())) {
                    ok.ok(body);
                } else {
                    // Example: an HTTP 500 answer with no parsed body shows "Server error 500";
                    // otherwise the service's own MESSAGE is shown.
                    Error(context, body == null ? "Server error " + response.code() : body.getMESSAGE());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (loader != null) loader.dismiss();
                // onFailure covers transport and conversion errors such as a refused connection or
                // unparseable JSON; no service message exists then, so the fixed network texts are
                // shown.
                NetworkError(context, context.getString(R.string.err_msg_network_title), context.getString(R.string.err_msg_network));
            }
        });
    }

    /**
     * True only when some network is connected; it says nothing about whether the service answers,
     * and no active network gives false.
     */
    public boolean isNetworkAvialable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** type 1 shows a success dialog, any other an error dialog. */
    public void dialogOk(Context context, String title, String message, int type) {
        // Only type 1 gives a success dialog; NetworkError and Error pass 2 and so always show the
        // error style.
        new SweetAlertDialog(context, type == 1 ? SweetAlertDialog.SUCCESS_TYPE : SweetAlertDialog.ERROR_TYPE)
                .setTitleText(title).setContentText(message).show();
    }

    public void NetworkError(Context context, String title, String message) {
        dialogOk(context, title, message, 2);
    }

    public void Error(Context context, String message) {
        dialogOk(context, "Error", message, 2);
    }

    /**
     * Both files are private to the app; name chooses between the login file and the cache file.
     */
    private SharedPreferences prefs(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Writes to the cache file, never the login file; apply makes the new value visible to later
     * reads at once while the disk write happens later.
     */
    private void store(Context context, String key, String value) {
        prefs(context, ApplicationConstant.INSTANCE.prefNamePref).edit().putString(key, value).apply();
    }

    /** A value of the stored login: Mobile, Password, RoleId, KeyId, RegKey or LoginData. */
    public String login(Context context, String key) {
        // Gives null for a key never stored, and for every key after logout clears this file.
        return prefs(context, ApplicationConstant.INSTANCE.prefNameLoginPref).getString(key, null);
    }

    public String getRoleId(Context context) {
        return login(context, "RoleId");
    }

    public String getKeyId(Context context) {
        return login(context, "KeyId");
    }

    public String getRegKey(Context context) {
        return login(context, "RegKey");
    }

    /**
     * A new formatter on each call, in the device's default time zone, giving a four-digit year,
     * two-digit month and two-digit day joined by dashes.
     */
    public String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public void logout(Activity activity) {
        // Clears only the login file; cached balance, operators, bank details and sender data in
        // the cache file stay.
        prefs(activity, ApplicationConstant.INSTANCE.prefNameLoginPref).edit().clear().apply();
        // NEW_TASK together with CLEAR_TASK removes every screen of the task, so Back cannot
        // return to a logged-in screen.
        activity.startActivity(new Intent(activity, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public void KeyUpdate(final Context context, String keyId) {
        // No loader is passed; on success the returned key replaces RegKey in the login file,
        // which Recharge and DTHPlans later send.
        call(context, api().KeyUpdate(login(context, "Mobile"), login(context, "Password"), keyId), null, new Ok<KeyUpdateResponse>() {
            @Override
            public void ok(KeyUpdateResponse response) {
                prefs(context, ApplicationConstant.INSTANCE.prefNameLoginPref).edit().putString("RegKey", response.getKey()).apply();
            }
        });
    }

    public void BalanceCheck(final Context context, Dialog loader) {
        call(context, api().BalanceCheck(login(context, "Mobile"), login(context, "Password")), loader, new Ok<BalanceCheckResponse>() {
            @Override
            public void ok(BalanceCheckResponse response) {
                // The cache write comes before the post and the message's value is empty, so the
                // new balance reaches others only through balancePref.
                store(context, ApplicationConstant.INSTANCE.balancePref, new Gson().toJson(response));
                GlobalBus.getBus().post(new FragmentActivityMessage("", "balanceUpdate"));
            }
        });
    }

    public void Banner(Context context, Dialog loader) {
        call(context, api().Banner(context.getPackageName()), loader, new Ok<VideoGalleryResponse>() {
            @Override
            public void ok(VideoGalleryResponse response) {
                // Unlike the balance, the banners travel inside the message itself as JSON, with
                // "videogallery" in the from slot that FragmentActivityMessage uses for the kind.
                GlobalBus.getBus().post(new FragmentActivityMessage(new Gson().toJson(response), "videogallery"));
            }
        });
    }

    public void BankDetail(final Context context, Dialog loader) {
        call(context, api().BankDetail(login(context, "Mobile"), login(context, "Password")), loader, new Ok<BankDetailResponse>() {
            @Override
            public void ok(BankDetailResponse response) {
                // Only cached; nothing is posted, so a screen has to read bankDetailListPref
                // itself.
                store(context, ApplicationConstant.INSTANCE.bankDetailListPref, new Gson().toJson(response));
            }
        });
    }

    /** Fills the operator cache; after a login it then opens Home. */
    public void startingOperatorService(final Context context, Dialog loader) {
        call(context, api().GetOperators(context.getPackageName()), loader, new Ok<GetOperatorResponse>() {
            @Override
            public void ok(GetOperatorResponse response) {
                store(context, ApplicationConstant.INSTANCE.operatorListPref, new Gson().toJson(response));
                // Only the login screen moves on to Home and closes itself; from any other screen
                // this just refreshes the cache.
                if (context instanceof LoginActivity) {
                    context.startActivity(new Intent(context, Home.class));
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Gives null until the first successful operator fetch, since Gson returns null for a null
     * string.
     */
    public OperatorList operators(Context context) {
        return new Gson().fromJson(prefs(context, ApplicationConstant.INSTANCE.prefNamePref)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null), OperatorList.class);
    }

    /** "opName,circleRef,opRef,circleName" for a known number series, else "". */
    public String fetchOperator(Context context, String series) {
        OperatorList list = operators(context);
        // A missing cache and an unknown series both end in "".
        String found = list == null ? null : list.getSeries().get(series);
        if (found == null) {
            return "";
        }
        String[] value = found.split(",");
        // Expects at least three comma fields. Example: a stored "OpA,12,North" gives
        // "OpA,12,<OpA's plan code>,North"; with no matching operator the third field is empty, as
        // in "OpA,12,,North".
        return value[0] + "," + value[1] + "," + fetchShortCode(context, value[0]) + "," + value[2];
    }

    /** The plan short code of the cached operator of that name, else "". */
    public String fetchShortCode(Context context, String name) {
        OperatorList list = operators(context);
        if (list != null) {
            // Prepaid, then postpaid, then utility operators are searched in that order, so the
            // first name match wins.
            ArrayList<Operator> all = new ArrayList<>(list.getPrepaidOperator());
            all.addAll(list.getPostpaidOperator());
            all.addAll(list.getUtilityOperator());
            for (Operator operator : all) {
                // Case is ignored, so "opa" matches "OpA".
                if (operator.getOPNAME().equalsIgnoreCase(name)) {
                    return operator.getPlanCode();
                }
            }
        }
        return "";
    }

    public void CheckBalanceDownline(final Context context, String number, final Dialog dialog, String s, Dialog loader) {
        // The downline number is sent with the caller's own mobile and password.
        call(context, api().CheckBalanceDownline(login(context, "Mobile"), login(context, "Password"), number), loader, new Ok<BalanceCheckResponse>() {
            @Override
            public void ok(BalanceCheckResponse response) {
                // The number-entry dialog closes only on success, so after an error it stays open
                // for another number; the JSON answer then goes to Home, so context must be a
                // Home.
                dialog.dismiss();
                ((Home) context).CheckBalanceDownline(new Gson().toJson(response), context);
            }
        });
    }

    public void OpenDaybookDialog(final Context context) {
        // Asks for today's day book with an empty first filter; no loader is shown.
        call(context, api().GetUserDayBook(login(context, "Mobile"), login(context, "Password"), "", today()), null, new Ok<UserDayBookResponse>() {
            @Override
            public void ok(UserDayBookResponse response) {
                ArrayList<String> rows = rows(response);
                // A null or empty data list shows "No record found"; otherwise the rows are joined
                // one per line into a success dialog.
                dialogOk(context, "User Day Book", rows.isEmpty() ? "No record found" : android.text.TextUtils.join("\n", rows), 1);
            }
        });
    }

    /** Page "1" is RechargeActivity, "2" SecondRechargeActivity: each refreshes after the result. */
    public void afterLogintoPreviousWindow(final Context context, String number, String amount, String operatorId, String s, boolean utility,
                                           String option1, String option2, String option3, String option4, final String Page,
                                           Dialog loader, String stdCode, String category) {
        // Sends the stored RegKey along with the number, amount, operator and STD code.
        call(context, api().Recharge(login(context, "Mobile"), login(context, "Password"), number, amount, operatorId, stdCode, getRegKey(context)),
                loader, new Ok<RechargeResponse>() {
                    @Override
                    public void ok(RechargeResponse response) {
                        // The balance refresh starts before the dialog and without a loader, so
                        // the wallets update while the user reads the result.
                        BalanceCheck(context, null);
                        new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE).setTitleText("Recharge").setContentText(response.getMESSAGE())
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismiss();
                                        // Posted only after the user confirms; any Page other than
                                        // "1" gives "refreshvalue_Sec".
                                        GlobalBus.getBus().post(new ActivityActivityMessage(Page.equals("1") ? "refreshvalue" : "refreshvalue_Sec", ""));
                                    }
                                }).show();
                    }
                });
    }

    public void RecentFiveRecharges(Context context, Dialog loader) {
        // Four empty filters; the report travels as JSON in the value slot under the kind
        // "recent".
        call(context, api().LastFiveRechargeStatus(login(context, "Mobile"), login(context, "Password"), "", "", "", ""), loader, new Ok<RechargeReportResponse>() {
            @Override
            public void ok(RechargeReportResponse response) {
                GlobalBus.getBus().post(new ActivityActivityMessage("recent", new Gson().toJson(response)));
            }
        });
    }

    /** Offers for a number: type "1" (mobile) posts the pick as rOffer_Amount, others as planSelected. */
    public void GetROffer(Context context, String number, String code, Dialog loader, String type) {
        // Example: with type "1" and a picked row whose Amount is "199" this posts rOffer_Amount
        // with "199"; with any other type it posts planSelected with "199".
        pick(context, api().RofferPlans(number, code), loader, "R-Offer", type.equals("1") ? "rOffer_Amount" : "planSelected");
    }

    public void DthOffer(Context context, String number, String code, Dialog loader, String type) {
        // Every pick here posts dthCustomerPlan with the row's Amount.
        pick(context, api().DthOffer(number, code), loader, "Customer Offer", "dthCustomerPlan");
    }

    public void DTHPlans(Context context, String planCode, Dialog loader) {
        // Sends the mobile with the RegKey rather than the password, plus an empty fourth
        // argument.
        pick(context, api().DTHPlans(login(context, "Mobile"), getRegKey(context), planCode, ""), loader, "DTH Plans", "planSelected");
    }

    /** Lists the answer's rows; the picked row's Amount is posted as the given message. */
    private <T extends HelloWorldResponse> void pick(final Context context, Call<T> call, Dialog loader, final String title, final String message) {
        call(context, call, loader, new Ok<T>() {
            @Override
            public void ok(final T response) {
                // The labels come from rows(), so index which matches the same position in
                // getData(); a picked row without an Amount column posts null.
                new AlertDialog.Builder(context).setTitle(title).setItems(rows(response).toArray(new String[0]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GlobalBus.getBus().post(new ActivityActivityMessage(message, response.getData().get(which).get("Amount")));
                    }
                }).show();
            }
        });
    }

    /** Shows the bill and posts "amount,dueDate" as view_bill_post. */
    public void viewbill(final Context context, String number, String code, Dialog loader, String type) {
        call(context, api().viewbill(number, code), loader, new Ok<ROfferResponse>() {
            @Override
            public void ok(ROfferResponse response) {
                // Expects a non-empty data list, since only the first row is read.
                Map<String, String> bill = response.getData().get(0);
                // Example: Amount "540" and a due date give "540,<due date>"; it is posted before
                // the dialog so the form fills in behind it.
                GlobalBus.getBus().post(new ActivityActivityMessage("view_bill_post", bill.get("Amount") + "," + bill.get("DueDate")));
                dialogOk(context, "Bill", rows(response).get(0), 1);
            }
        });
    }

    public void ReedemEarning(final Context context, String amount, String fundType, Dialog loader) {
        call(context, api().ReedemEarning(login(context, "Mobile"), login(context, "Password"), amount, fundType), loader, new Ok<RechargeResponse>() {
            @Override
            public void ok(RechargeResponse response) {
                // One successful redeem gives the success dialog, the fund_transfer message and a
                // background balance refresh.
                dialogOk(context, "Success", response.getMESSAGE(), 1);
                GlobalBus.getBus().post(new ActivityActivityMessage("fund_transfer", ""));
                BalanceCheck(context, null);
            }
        });
    }

    /** Stores the DMR sender and opens its profile. */
    public void GetSender(final Context context, final String number, Dialog loader) {
        call(context, api().GetSender(login(context, "Mobile"), login(context, "Password"), number), loader, new Ok<LoginSenderResponse>() {
            @Override
            public void ok(LoginSenderResponse response) {
                // The sender table and its number are both written before the profile screen
                // opens.
                store(context, ApplicationConstant.INSTANCE.senderInfoPref, new Gson().toJson(response.getTABLE()));
                store(context, ApplicationConstant.INSTANCE.senderNumberPref, number);
                // The number is also posted as senderLogin, and the profile gets it as the
                // "senderlogin" extra.
                GlobalBus.getBus().post(new ActivityActivityMessage("senderLogin", number));
                context.startActivity(new Intent(context, SenderProfile.class).putExtra("senderlogin", number));
            }
        });
    }

    public void getOtpMessage(String otp) {
        // Hands the OTP to whichever screen subscribes to the kind "otp".
        GlobalBus.getBus().post(new ActivityActivityMessage("otp", otp));
    }

    /** Each row of a report as one line, "Column: value" pairs. */
    public ArrayList<String> rows(HelloWorldResponse response) {
        ArrayList<String> rows = new ArrayList<>();
        // A null data list gives an empty list rather than an error.
        if (response.getData() != null) {
            for (LinkedHashMap<String, String> row : response.getData()) {
                StringBuilder line = new StringBuilder();
                for (Map.Entry<String, String> cell : row.entrySet()) {
                    // Cells keep the LinkedHashMap's order and are joined by a comma and two
                    // spaces. Example: Amount 199 and Validity 28 give "Amount: 199,  Validity:
                    // 28".
                    line.append(line.length() > 0 ? ",  " : "").append(cell.getKey()).append(": ").append(cell.getValue());
                }
                rows.add(line.toString());
            }
        }
        return rows;
    }

    /** Sets up the shared list screen with its toolbar and returns its list. */
    public ListView screen(AppCompatActivity activity, String title) {
        // The activity_report layout must hold the toolbar, list and noData views that toolbar and
        // showRows look up.
        activity.setContentView(R.layout.activity_report);
        toolbar(activity, title);
        return activity.findViewById(R.id.list);
    }

    /** Makes the layout's toolbar the action bar, with the title and a back arrow. */
    public void toolbar(final AppCompatActivity activity, String title) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setTitleTextColor(activity.getResources().getColor(R.color.white));
        activity.setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow does what the system Back button does.
                activity.onBackPressed();
            }
        });
    }

    /** Lists the rows, or says there are none. */
    public void showRows(Activity activity, ArrayList<String> rows) {
        ListView list = activity.findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, rows));
        // Exactly one of the list and noData is visible: an empty list shows noData instead.
        list.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.noData).setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /** A report screen: fetches the rows of the call and lists them. */
    public <T extends HelloWorldResponse> void Report(final AppCompatActivity activity, String title, Call<T> call) {
        // The default handler just lists the rows; the four-argument Report takes a custom Ok.
        Report(activity, title, call, new Ok<T>() {
            @Override
            public void ok(T response) {
                showRows(activity, rows(response));
            }
        });
    }

    /** A list screen that fetches the call and hands its answer to ok. */
    public <T extends HelloWorldResponse> void Report(AppCompatActivity activity, String title, Call<T> call, Ok<T> ok) {
        // The layout is set before the network check, so an offline screen still has its toolbar
        // under the error dialog, and no call is made.
        screen(activity, title);
        if (!isNetworkAvialable(activity)) {
            NetworkError(activity, activity.getString(R.string.err_msg_network_title), activity.getString(R.string.err_msg_network));
            return;
        }
        CustomLoader loader = new CustomLoader(activity, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
        // The loader shows before the call starts, and call() dismisses it whatever the outcome.
        loader.show();
        call(activity, call, loader, ok);
    }
}
