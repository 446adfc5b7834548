/*
 * Tests of the wallet tiles on Home: requesting money against a cached bank list, a distributor's
 * member list, moving earned commission to a chosen wallet, and the money-transfer sender login
 * with its report. The tests share the app's shared preferences file through prefs(), and the
 * earning test relies on the transfer form resetting its radio buttons after each success. The DMR
 * test needs one order: the report tile refuses until a sender has been found through the dialog
 * that sender() fills.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Activities.DMRReport;
import com.melvevia.bharatrecharge.Activities.PaymentRequest;
import com.melvevia.bharatrecharge.Activities.ReedemTransfer;
import com.melvevia.bharatrecharge.Activities.SenderProfile;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Userlist.ui.DisMemberList;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import org.junit.Test;

public class WalletTest extends AppTest {

    @Test
    public void requestMoneyNeedsTheBankDetailsAndSendsTheRequest() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        String bank = ApplicationConstant.INSTANCE.bankDetailListPref;
        // The bank list is cached asynchronously after login, so the test waits for it before
        // taking a copy.
        waitFor(() -> prefs(home).contains(bank));
        String banks = prefs(home).getString(bank, null);
        // With the cached list removed, the request tile shows an error alert and starts no
        // activity.
        prefs(home).edit().remove(bank).commit();
        home.findViewById(R.id.ll_request_money).performClick();
        assertEquals(home.getString(R.string.err_bank), alert().getContentText());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Restoring the saved copy lets the tile open the request form.
        prefs(home).edit().putString(bank, banks).commit();
        home.findViewById(R.id.ll_request_money).performClick();
        PaymentRequest p = open(home, PaymentRequest.class);
        Spinner account = p.findViewById(R.id.sp_account);
        // The account spinner has two entries, and entry 1 is chosen.
        assertEquals(2, account.getCount());
        account.setSelection(1);
        type(p, R.id.et_amount, "500");
        p.findViewById(R.id.bt_submit).performClick();
        // A request without a transaction id is refused before it is sent.
        assertEquals("Enter transaction id", alert().getContentText());
        type(p, R.id.et_transaction_id, "UTR123");
        p.findViewById(R.id.bt_submit).performClick();
        assertEquals("Payment request of 500.00 submitted", alert().getContentText());
    }

    @Test
    public void exchangeMoneyListsTheDistributorsDownline() throws Exception {
        // Only a distributor login is used here, since the list shows that account's members.
        Home home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        home.findViewById(R.id.ll_exchange_money).performClick();
        ListView list = open(home, DisMemberList.class).findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Row 1 is the retailer 9000000003 used in RechargeTest, with a prepaid wallet of 800.00.
        assertEquals("Name: Sunita Devi,  Mobile: 9000000003,  PrepaidWallet: 800.00,  UtilityWallet: 400.00", list.getAdapter().getItem(1));
    }

    @Test
    public void earningMovesCommissionToTheChosenWalletAndResetsTheForm() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.earning).performClick();
        ReedemTransfer r = open(home, ReedemTransfer.class);
        EditText amount = r.findViewById(R.id.et_amount);
        // 150.01 is one paisa over the 150.00 commission balance, so the move is refused and the
        // typed amount is kept.
        amount.setText("150.01");
        r.findViewById(R.id.bt_fund_transfer).performClick();
        assertEquals("Insufficient commission balance", alert().getContentText());
        assertEquals("150.01", amount.getText().toString());

        r.findViewById(R.id.radio_utility).performClick();
        amount.setText("100");
        r.findViewById(R.id.bt_fund_transfer).performClick();
        assertEquals("Earning of 100.00 moved to Utility wallet", alert().getContentText());
        // A successful move clears the amount and puts the wallet choice back to prepaid.
        assertEquals("", amount.getText().toString());
        assertTrue(((RadioButton) r.findViewById(R.id.radio_prepaid)).isChecked());
        // The commission balance drops to 50.00, and the utility wallet rises by 100 to 1300.00.
        waitFor(() -> "50.00".contentEquals(((TextView) home.findViewById(R.id.CommissionWallet)).getText()));
        assertEquals("1300.00", ((TextView) home.findViewById(R.id.balanceUtility)).getText().toString());
        amount.setText("10");
        r.findViewById(R.id.bt_fund_transfer).performClick();
        // Because of that reset, 10.00 goes to the prepaid wallet without a new choice.
        assertEquals("Earning of 10.00 moved to Prepaid wallet", alert().getContentText());
    }

    @Test
    public void dmrTileLogsTheSenderInAndTheDmrReportListsItsTransfers() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.dmrReport).performClick();
        // Before any sender is found, the DMR report tile is refused with an alert.
        assertEquals(home.getString(R.string.err_dmr_login), alert().getContentText());
        alert().dismiss();

        sender(home, "9333333333");
        assertEquals("Sender not found", alert().getContentText());
        // An unknown sender number opens nothing.
        assertNull(shadowOf(home).getNextStartedActivity());

        sender(home, "9111111111");
        SenderProfile s = open(home, SenderProfile.class);
        assertEquals("9111111111", text(s, R.id.tv_sender_number));
        assertEquals("Amit Singh", text(s, R.id.name));
        assertEquals("Verified", text(s, R.id.kycText));
        assertEquals("INR", text(s, R.id.currency));
        // A found sender opens the profile, whose limit shows 5000.00 used and 20000.00 remaining.
        assertEquals("₹ 5000.00", text(s, R.id.limitUsed));
        assertEquals("₹ 20000.00", text(s, R.id.remaining));

        home.findViewById(R.id.dmrReport).performClick();
        ListView list = open(home, DMRReport.class).findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        // After the sender login the report opens and lists two transfers.
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().contains("Beneficiary: Pooja Singh"));
    }

    private void sender(Home home, String number) throws Exception {
        home.findViewById(R.id.ll_dmr).performClick();
        // Opens the sender dialog from the DMR tile, types the number into the first child of the
        // dialog's custom view and presses the positive button.
        AlertDialog d = (AlertDialog) latestDialog();
        ((EditText) ((ViewGroup) d.findViewById(R.id.custom)).getChildAt(0)).setText(number);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private SharedPreferences prefs(Context c) {
        // The app's own preferences file, opened in private mode.
        return c.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
    }

    private String text(SenderProfile s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }
}
