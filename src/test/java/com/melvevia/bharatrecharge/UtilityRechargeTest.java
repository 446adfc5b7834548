/*
 * Tests of the utility payment forms: a Home tile lists a category's operators, a row opens
 * SecondRechargeActivity, and the form's labels, optional rows, offer pickers, bill fetch and
 * recharge button change with the operator. form() checks the operator count on the way in, and
 * pick() opens one of the form's list dialogs and checks the amount its first row writes. The DTH
 * test also checks the debit of the utility wallet on the Home screen that stays beneath the form.
 */
package com.melvevia.bharatrecharge;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.*;

import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Activities.RechargeProviderActivity;
import com.melvevia.bharatrecharge.Activities.SecondRechargeActivity;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import org.junit.Test;

public class UtilityRechargeTest extends AppTest {

    /** Taps the Home tile, checks the category's operator count and opens the form of one. */
    SecondRechargeActivity form(Home home, int tile, int operators, int item) throws Exception {
        home.findViewById(tile).performClick();
        RechargeProviderActivity p = open(home, RechargeProviderActivity.class);
        ListView list = p.findViewById(R.id.list);
        // The count is asserted before the click, so a category with a different number of
        // operators fails here rather than opening the wrong form.
        assertEquals(operators, list.getCount());
        list.performItemClick(null, item, item);
        return open(p, SecondRechargeActivity.class);
    }

    String text(SecondRechargeActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    void pick(SecondRechargeActivity s, int button, String amount) throws Exception {
        s.findViewById(button).performClick();
        // The list dialog appears asynchronously; row 0 is always the one chosen.
        waitFor(() -> latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        ((AlertDialog) latestDialog()).getListView().performItemClick(null, 0, 0);
        assertEquals(amount, text(s, R.id.et_amount));
    }

    @Test
    public void dthOffersAndPlansFillTheAmountAndRechargeClosesTheForm() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        // Row 0 of the four DTH operators is Airtel DTH, whose form asks for a customer ID.
        SecondRechargeActivity s = form(home, R.id.ll_dth, 4, 0);
        assertEquals("Airtel DTH", s.getSupportActionBar().getTitle());
        assertEquals("Enter Customer ID", text(s, R.id.DisplayText));
        type(s, R.id.et_number, "3001234567");
        // Each picker overwrites the amount, so the last one, the plan at 250, is what gets
        // recharged.
        pick(s, R.id.tv_Roffer, "420");
        pick(s, R.id.DthOffer, "350");
        pick(s, R.id.tv_browse_plan, "250");
        // The first click is followed by a wait for a stored reg key, and only the second click is
        // checked for the success alert.
        s.findViewById(R.id.bt_recharge).performClick();
        waitFor(() -> UtilMethods.INSTANCE.getRegKey(s) != null);
        s.findViewById(R.id.bt_recharge).performClick();
        assertEquals("Recharge of 250.00 for 3001234567 is successful. TransId TX1001", alert().getContentText());
        // 950.00 is 250 below 1200.00, the utility balance that WalletTest implies (1300.00 after
        // adding 100).
        waitFor(() -> ((TextView) home.findViewById(R.id.balanceUtility)).getText().toString().equals("950.00"));
        alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Confirming the success alert finishes the form.
        assertTrue(s.isFinishing());
    }

    @Test
    public void optionRowsStdCodeBillAndAnEmptyAmount() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        SecondRechargeActivity s = form(home, R.id.ll_landline, 2, 0);
        // A landline form shows the STD code field and a single option row labelled Account
        // Number.
        assertEquals(VISIBLE, s.findViewById(R.id.til_stdcode).getVisibility());
        assertEquals(VISIBLE, s.findViewById(R.id.ll_option1).getVisibility());
        assertEquals("Account Number", text(s, R.id.tv_option1));
        assertEquals(GONE, s.findViewById(R.id.ll_option2).getVisibility());
        assertEquals(GONE, s.findViewById(R.id.distextlayout).getVisibility());

        s = form(home, R.id.ll_electricity, 2, 0);
        // The electricity form has no STD code and two option rows, the second labelled Processing
        // Cycle.
        assertEquals(GONE, s.findViewById(R.id.til_stdcode).getVisibility());
        assertEquals("Processing Cycle", text(s, R.id.tv_option2));
        assertEquals(VISIBLE, s.findViewById(R.id.ll_option2).getVisibility());
        assertEquals(GONE, s.findViewById(R.id.ll_option3).getVisibility());
        type(s, R.id.et_number, "110022334455");
        s.findViewById(R.id.tv_Roffer).performClick();
        // Fetching the bill shows the bill details in an alert but leaves the recharge button
        // disabled until an amount is typed.
        assertEquals("Name: Mohan Lal,  Amount: 1280.50,  DueDate: 2027-01-05", alert().getContentText());
        assertFalse(s.findViewById(R.id.bt_recharge).isEnabled());
        type(s, R.id.et_amount, "100");
        assertTrue(s.findViewById(R.id.bt_recharge).isEnabled());
        // An amount of only a space disables the button again.
        type(s, R.id.et_amount, " ");
        assertFalse(s.findViewById(R.id.bt_recharge).isEnabled());
        // An empty number keeps the button disabled even with a valid amount.
        type(s, R.id.et_number, "");
        type(s, R.id.et_amount, "100");
        assertFalse(s.findViewById(R.id.bt_recharge).isEnabled());
    }

    @Test
    public void gasAndInsuranceTilesOpenTheirForms() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        SecondRechargeActivity s = form(home, R.id.ll_insurance, 1, 0);
        // The single insurance operator's form is titled LIC India and asks for a date of birth.
        assertEquals("LIC India", s.getSupportActionBar().getTitle());
        assertEquals("Date of Birth", text(s, R.id.tv_option1));

        SecondRechargeActivity gas = form(home, R.id.ll_gas, 1, 0);
        // The gas form shows one option row labelled Customer ID.
        assertEquals("Customer ID", text(gas, R.id.tv_option1));
        assertEquals(VISIBLE, gas.findViewById(R.id.ll_option1).getVisibility());
    }
}
