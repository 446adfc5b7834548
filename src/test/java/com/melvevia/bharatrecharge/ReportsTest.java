/*
 * Tests of the report screens opened from Home: the empty state on a fresh account, the network
 * error when offline, and the rows each report shows after one recharge of 10.00 to 9876543210.
 * report() taps a Home button and returns the screen it starts, and rows() checks a report's row
 * count and the text of its first row. The expected figures fit together: a 2.00 % Airtel slab
 * pays 0.20 on 10.00, and the ledger balance drops from 2500.00 to 2490.00.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Activities.CommReport;
import com.melvevia.bharatrecharge.Activities.DisputeReport;
import com.melvevia.bharatrecharge.Activities.FundRecReport;
import com.melvevia.bharatrecharge.Activities.LedgerReport;
import com.melvevia.bharatrecharge.Activities.RechargeActivity;
import com.melvevia.bharatrecharge.Activities.RechargeHistory;
import com.melvevia.bharatrecharge.CommissionSlab.ui.CommissionScreen;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import org.junit.Test;

public class ReportsTest extends AppTest {

    @Test
    public void emptyReportsSaySoAndOfflineShowsTheNetworkError() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        RechargeHistory h = report(home, R.id.btnLastTransaction, RechargeHistory.class);
        // With no transactions, the history shows its no-data view and hides the list.
        waitFor(() -> h.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, h.findViewById(R.id.recycler_view).getVisibility());
        Activity ledger = report(home, R.id.ledgerReport, LedgerReport.class);
        waitFor(() -> ledger.findViewById(R.id.noData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ledger.findViewById(R.id.list).getVisibility());
        home.findViewById(R.id.userDayBook).performClick();
        // The day book answers in an alert rather than on a screen of its own.
        assertEquals("No record found", alert().getContentText());

        // Clearing the active network makes the app treat the device as offline.
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RechargeHistory off = report(home, R.id.btnLastTransaction, RechargeHistory.class);
        assertEquals(home.getString(R.string.err_msg_network), alert().getContentText());
        // The network alert replaces the request, so the no-data view is never shown.
        assertEquals(View.GONE, off.findViewById(R.id.noData).getVisibility());
    }

    @Test
    public void eachReportButtonListsTheServiceRowsOfARecharge() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.ll_phone).performClick();
        RechargeActivity r = open(home, RechargeActivity.class);
        waitFor(() -> UtilMethods.INSTANCE.getRegKey(r) != null);
        type(r, R.id.et_number, "9876");
        ((EditText) r.findViewById(R.id.et_number)).append("543210");
        type(r, R.id.et_amount, "10");
        r.findViewById(R.id.bt_recharge).performClick();
        // One real recharge of 10.00 is made first, so each report has something to list.
        assertTrue(alert().getContentText().contains("successful"));

        RechargeHistory h = report(home, R.id.btnLastTransaction, RechargeHistory.class);
        RecyclerView list = h.findViewById(R.id.recycler_view);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 1);
        String row = ((TextView) list.getChildAt(0)).getText().toString();
        // Only the start of the row is fixed: number, operator, rupee amount, status and today's
        // date; anything after the date is not checked.
        assertTrue(row, row.startsWith("9876543210  Airtel  \u20b9 10.00  SUCCESS\n" + UtilMethods.INSTANCE.today()));
        assertEquals(View.GONE, h.findViewById(R.id.noData).getVisibility());
        // The specific report opens the same history screen, which is enough for this check.
        report(home, R.id.specificReport, RechargeHistory.class);

        // 2490.00 is 2500.00 less the 10.00 debit.
        rows(report(home, R.id.ledgerReport, LedgerReport.class), 1, "Recharge 9876543210 Airtel TX1001,  Debit: 10.00,  Credit: 0.00,  Balance: 2490.00");
        // The commission credit 0.20 is 2.00 % of 10.00, which matches the Airtel slab below, and
        // takes the commission balance from 150.00 to 150.20.
        rows(report(home, R.id.btnCommReport, CommReport.class), 1, "Commission TX1001,  Debit: 0.00,  Credit: 0.20,  Balance: 150.20");
        rows(report(home, R.id.disputeReport, DisputeReport.class), 1, "TransId: TX900");
        rows(report(home, R.id.fundRecReport, FundRecReport.class), 2, "From: 9000000002,  Amount: 500.00,  FundType: Utility");
        // The commission slab lists 17 operators, and its first row is Airtel at 2.00 %.
        rows(report(home, R.id.commisionSlab, CommissionScreen.class), 17, "Operator: Airtel,  Commission: 2.00 %");
        home.findViewById(R.id.userDayBook).performClick();
        assertEquals("Operator: Airtel,  Count: 1,  Amount: 10.00", alert().getContentText());
    }

    /**
     * Taps a Home button and returns the activity of the given class that this started.
     */
    private <T extends Activity> T report(Home home, int button, Class<T> screen) throws Exception {
        home.findViewById(button).performClick();
        return open(home, screen);
    }

    /**
     * Waits for the adapter to be set, then checks the row count and that the first row's text
     * contains the given string; that text is also the failure message.
     */
    private void rows(Activity report, int count, String first) throws Exception {
        ListView list = report.findViewById(R.id.list);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(count, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString(), list.getAdapter().getItem(0).toString().contains(first));
    }
}
