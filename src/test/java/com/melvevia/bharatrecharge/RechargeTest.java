/*
 * End-to-end tests of the mobile recharge screen: filling the number from a contact, operator and
 * circle pickers, browse-plan and R-offer amounts, postpaid bill fetch, the debit of the wallet
 * and the recent-recharge list. Each test logs in through recharge(), which leaves the Home screen
 * in the home field so later steps can read its balances after the recharge screen has moved on.
 * The static operator state of RechargeActivity is reset before every test because it is not tied
 * to any activity instance. Dialog choices go through pick(), which waits for the newest
 * AlertDialog before clicking a row.
 */
package com.melvevia.bharatrecharge;

import static android.view.View.VISIBLE;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.bharatrecharge.Activities.BrowsePlan.ui.BrowsePlanScreen;
import com.melvevia.bharatrecharge.Activities.RechargeActivity;
import com.melvevia.bharatrecharge.Activities.RechargeHistory;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

public class RechargeTest extends AppTest {
    /**
     * Home screen of the latest login, kept so balances can be read after other screens open on
     * top of it.
     */
    Home home;

    @Before
    public void freshProcess() {
        // These static fields outlive the activity, so each test is put back to a prepaid form
        // with no operator chosen.
        RechargeActivity.mobileType = "prepaid";
        RechargeActivity.operatorSelectedId = 0;
    }

    /**
     * Opens the recharge form from the phone tile of a freshly logged-in Home; it returns only
     * once a reg key is stored for the activity, so the asynchronous setup has finished before any
     * field is touched.
     */
    RechargeActivity recharge(String mobile, String password) throws Exception {
        home = login(mobile, password);
        home.findViewById(R.id.ll_phone).performClick();
        RechargeActivity a = open(home, RechargeActivity.class);
        waitFor(() -> UtilMethods.INSTANCE.getRegKey(a) != null);
        return a;
    }

    String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a row of the newest dialog by position, passing null for the view and the position as
     * the row id.
     */
    void pick(int item) throws Exception {
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, item, item);
    }

    @Test
    public void contactAndPlanRechargeDebitsTheWalletAndListsIt() throws Exception {
        RechargeActivity a = recharge(RETAILER, RETAILER_PASSWORD);
        // A new account has no recent recharges, so the empty-state view must be visible before
        // the contact flow starts.
        waitFor(() -> a.findViewById(R.id.noData).getVisibility() == VISIBLE);
        Uri contact = Uri.withAppendedPath(Contacts.CONTENT_URI, "7");
        // Two fake cursors: c answers the query on the picked contact's URI, and phones answers
        // the phone-number query.
        RoboCursor c = new RoboCursor(), phones = new RoboCursor();
        c.setColumnNames(asList(Contacts._ID, Contacts.HAS_PHONE_NUMBER, Contacts.DISPLAY_NAME));
        c.setResults(new Object[][]{{"7", "1", "Ravi"}});
        phones.setColumnNames(asList(Phone.NUMBER));
        phones.setResults(new Object[][]{{"+91 (987) 654-3210"}});
        shadowOf(a.getContentResolver()).setCursor(contact, c);
        shadowOf(a.getContentResolver()).setCursor(Phone.CONTENT_URI, phones);
        a.findViewById(R.id.iv_phone_book).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(contact));
        // The stored number "+91 (987) 654-3210" comes back as the ten digits 9876543210, without
        // the +91 prefix, the spaces and the punctuation; operator and circle are then looked up
        // for it.
        assertEquals("9876543210", text(a, R.id.et_number));
        assertEquals("Ravi", text(a, R.id.tv_name));
        assertEquals("Airtel", text(a, R.id.tv_operator));
        assertEquals("Delhi", text(a, R.id.tv_circle));
        // The same cursor object is reused, so a contact with HAS_PHONE_NUMBER "0" is refused with
        // a toast.
        c.setResults(new Object[][]{{"7", "0", "Asha"}});
        a.findViewById(R.id.iv_phone_book).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(contact));
        assertEquals("Please select a valid number", ShadowToast.getTextOfLatestToast());

        // The plan screen lists two plans, and tapping row 1 writes 299 into the amount and
        // enables the recharge button.
        a.findViewById(R.id.tv_browse_plan).performClick();
        BrowsePlanScreen plans = open(a, BrowsePlanScreen.class);
        ListView list = plans.findViewById(R.id.list);
        waitFor(() -> list.getCount() == 2);
        list.performItemClick(null, 1, 1);
        assertEquals("299", text(a, R.id.et_amount));
        assertTrue(a.findViewById(R.id.bt_recharge).isEnabled());
        a.findViewById(R.id.bt_recharge).performClick();
        SweetAlertDialog result = alert();
        assertEquals("Recharge of 299.00 for 9876543210 is successful. TransId TX1001", result.getContentText());
        // 2201.00 is 299 below 2500.00, the balance that the ReportsTest ledger implies (2490.00
        // after a 10.00 recharge).
        waitFor(() -> text(home, R.id.balancePrepaid).equals("2201.00"));
        a.findViewById(R.id.tv_refresh).performClick();
        RecyclerView listed = a.findViewById(R.id.recycler_view);
        // Refreshing must show exactly one recent recharge, the one just made.
        waitFor(() -> listed.getVisibility() == VISIBLE && listed.getAdapter().getItemCount() == 1);
        // Confirming the success alert opens a new recharge screen, whose recent list also shows
        // the single recharge and whose see-more link opens the history.
        result.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        RechargeActivity again = open(a, RechargeActivity.class);
        RecyclerView recent = again.findViewById(R.id.recycler_view);
        waitFor(() -> recent.getAdapter() != null && recent.getAdapter().getItemCount() == 1);
        again.findViewById(R.id.tv_see_more).performClick();
        open(again, RechargeHistory.class);
    }

    @Test
    public void operatorAndCirclePicksAndWhatClearsThem() throws Exception {
        RechargeActivity a = recharge(RETAILER, RETAILER_PASSWORD);
        // Asking for a circle before an operator is refused with an alert.
        a.findViewById(R.id.tv_circle).performClick();
        assertEquals("Please Select the Operator.", alert().getContentText());
        a.findViewById(R.id.tv_operator).performClick();
        pick(1);
        assertEquals("Jio", text(a, R.id.tv_operator));
        a.findViewById(R.id.tv_circle).performClick();
        pick(1);
        assertEquals("Mumbai", text(a, R.id.tv_circle));
        a.findViewById(R.id.tv_browse_plan).performClick();
        Intent plans = shadowOf(a).getNextStartedActivity();
        // The chosen operator Jio and circle Mumbai reach the plan screen as the codes JO and MU.
        assertEquals("JO", plans.getStringExtra("OpRefOp"));
        assertEquals("MU", plans.getStringExtra("OpRefCircle"));

        // Editing the number clears the chosen operator.
        type(a, R.id.et_number, "1234");
        assertEquals("", text(a, R.id.tv_operator));
        ((EditText) a.findViewById(R.id.et_number)).append("567890");
        type(a, R.id.et_amount, "10");
        a.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Please select Operator first", ShadowToast.getTextOfLatestToast());
        // Without the cached operator list, the 9876 prefix, which resolves to Airtel in the
        // contact test, leaves the operator empty.
        a.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE).edit()
                .remove(ApplicationConstant.INSTANCE.operatorListPref).commit();
        type(a, R.id.et_number, "9876");
        assertEquals("", text(a, R.id.tv_operator));
    }

    @Test
    public void rOfferAndPostpaidBillFillTheAmount() throws Exception {
        RechargeActivity a = recharge(RETAILER, RETAILER_PASSWORD);
        type(a, R.id.et_number, "9876");
        ((EditText) a.findViewById(R.id.et_number)).append("543210");
        // Once the number is complete the R-offer link appears; row 1 of its dialog fills the
        // amount with 179.
        assertEquals(VISIBLE, a.findViewById(R.id.tv_Roffer).getVisibility());
        a.findViewById(R.id.tv_Roffer).performClick();
        pick(1);
        assertEquals("179", text(a, R.id.et_amount));

        // After switching to postpaid, row 0 of the operator list is Airtel Postpaid.
        a.findViewById(R.id.radio_postpaid).performClick();
        a.findViewById(R.id.tv_operator).performClick();
        pick(0);
        assertEquals("Airtel Postpaid", text(a, R.id.tv_operator));
        type(a, R.id.et_number, "9876500001");
        assertEquals(VISIBLE, a.findViewById(R.id.tv_Roffer).getVisibility());
        // For postpaid the same link reads GET BILL, and the fetched bill shows 649.00 and copies
        // it into the amount.
        assertEquals("GET BILL", text(a, R.id.tv_Roffer));
        a.findViewById(R.id.tv_Roffer).performClick();
        assertTrue(alert().getContentText().contains("649.00"));
        assertEquals("649.00", text(a, R.id.et_amount));
    }

    @Test
    public void aLowWalletIsRefusedByTheService() throws Exception {
        // This second retailer, 9000000003, holds 800.00 in its prepaid wallet according to
        // WalletTest, so a recharge of 900 is refused by the service.
        RechargeActivity a = recharge("9000000003", "ret2@123");
        type(a, R.id.et_number, "9876");
        ((EditText) a.findViewById(R.id.et_number)).append("543210");
        type(a, R.id.et_amount, "900");
        a.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Insufficient balance", alert().getContentText());
    }
}
