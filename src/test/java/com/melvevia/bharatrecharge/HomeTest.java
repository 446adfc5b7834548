/*
 * Robolectric tests of the Home screen, each logging in through the real login screen against the
 * B2B service that AppTest starts on a free port before every test. Answers come on OkHttp's
 * thread, so each check that depends on the service first runs waitFor, which idles the main
 * looper until the condition holds. The tests cover wallets and banners, the update prompt,
 * role-based tiles, notification, operator and downline checks, profile and support lists, logout
 * and the offline case.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Fragments.ProfileDashboard;
import com.melvevia.bharatrecharge.Fragments.SupportDashboard;
import com.melvevia.bharatrecharge.Login.ui.LoginActivity;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.GooglePlayStoreAppVersionNameLoader;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTest {

    /**
     * Reads a TextView's text by id inside any view, such as a screen's or a dialog's decor view.
     */
    String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void balancesAndBannersAreFetchedAndRefreshedFromTheMenu() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        // Waits for the prepaid balance; the other two wallets are then checked without waiting,
        // so they must be set together with it.
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.balancePrepaid).equals("2500.00"));
        assertEquals("1200.00", text(home.getWindow().getDecorView(), R.id.balanceUtility));
        assertEquals("150.00", text(home.getWindow().getDecorView(), R.id.CommissionWallet));
        waitFor(() -> ((ViewPager) home.findViewById(R.id.pager)).getAdapter() != null);
        // Two banners give two pager pages and two children in image_count.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals(2, ((LinearLayout) home.findViewById(R.id.image_count)).getChildCount());
        ((TextView) home.findViewById(R.id.balancePrepaid)).setText("");
        shadowOf(home).clickMenuItem(R.id.action_refresh);
        waitFor(() -> text(home.getWindow().getDecorView(), R.id.balancePrepaid).equals("2500.00"));
    }

    @Test
    public void aDifferentStoreVersionPromptsAnUpdate() throws Exception {
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Waits until the loader started with the login screen has stored "1.1" in newVersion, so
        // Home sees it when it opens.
        waitFor(() -> "1.1".equals(GooglePlayStoreAppVersionNameLoader.newVersion));
        login(RETAILER, RETAILER_PASSWORD);
        // A store version different from the installed one leaves an AlertDialog showing on Home.
        assertTrue(latestDialog() instanceof AlertDialog && latestDialog().isShowing());
        latestDialog().dismiss();
        GooglePlayStoreAppVersionNameLoader.newVersion = "1.0";
        Robolectric.buildActivity(Home.class).setup();
        // The latest dialog stays the dismissed prompt unless Home shows a new one, so not showing
        // means "1.0" raised no prompt.
        assertFalse(latestDialog().isShowing());
    }

    @Test
    public void rolesDecideTilesAndMenus() throws Exception {
        // A retailer sees the DMR tile but neither the exchange-money tile nor the
        // downline-balance menu item, and a distributor sees the reverse.
        Home retailer = login(RETAILER, RETAILER_PASSWORD);
        assertEquals(View.VISIBLE, retailer.findViewById(R.id.ll_dmr).getVisibility());
        assertEquals(View.GONE, retailer.findViewById(R.id.ll_exchange_money).getVisibility());
        assertNull(((Toolbar) retailer.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_downline_balance));
        Home distributor = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        assertEquals(View.GONE, distributor.findViewById(R.id.ll_dmr).getVisibility());
        assertEquals(View.VISIBLE, distributor.findViewById(R.id.ll_exchange_money).getVisibility());
        assertNotNull(((Toolbar) distributor.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_downline_balance));
    }

    @Test
    public void notificationShowsTheServicesMessage() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.ll_notification).performClick();
        // The alert first reads "Loading..."; the test waits for the text to change and then
        // compares it with a direct synchronous call to the same endpoint.
        waitFor(() -> !alert().getContentText().equals("Loading..."));
        assertEquals(UtilMethods.INSTANCE.api().Notification(RETAILER, RETAILER_PASSWORD).execute().body().getMESSAGE(), alert().getContentText());
    }

    @Test
    public void menuUpdatesOperatorsAndChecksADownlineBalance() throws Exception {
        Home home = login(DISTRIBUTOR, DISTRIBUTOR_PASSWORD);
        SharedPreferences prefs = home.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE);
        // Removing the cached operators first means the wait can pass only if the menu item
        // fetched them again.
        prefs.edit().remove(ApplicationConstant.INSTANCE.operatorListPref).commit();
        shadowOf(home).clickMenuItem(R.id.action_update_operator);
        waitFor(() -> prefs.contains(ApplicationConstant.INSTANCE.operatorListPref));

        shadowOf(home).clickMenuItem(R.id.action_downline_balance);
        Dialog ask = latestDialog();
        EditText number = ask.findViewById(R.id.downlineMobileNumber);
        // OK with an empty number sets an error on the field instead of sending anything.
        ask.findViewById(R.id.okButton).performClick();
        assertNotNull(number.getError());
        number.setText("9000000001");
        ask.findViewById(R.id.okButton).performClick();
        // Waits for a new dialog that has a message view, which is the balance result Home shows.
        waitFor(() -> latestDialog() != ask && latestDialog().findViewById(R.id.message) != null);
        assertTrue(text(latestDialog().getWindow().getDecorView(), R.id.message).startsWith("Name : Ravi Kumar\nPrepaid Balance : 2500.00"));
        // The success handler dismissed the number dialog.
        assertFalse(ask.isShowing());

        shadowOf(home).clickMenuItem(R.id.action_downline_balance);
        ((EditText) latestDialog().findViewById(R.id.downlineMobileNumber)).setText("9111111111");
        latestDialog().findViewById(R.id.okButton).performClick();
        // A number outside the downline gets the service's message through call()'s error dialog,
        // and the number dialog stays open.
        assertEquals("Member not found in your downline", alert().getContentText());
    }

    @Test
    public void profileAndSupportShowTheirDetails() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.profile).performClick();
        ListView profile = open(home, ProfileDashboard.class).findViewById(R.id.list);
        // Profile rows read "Label : value", starting with the name and then the mobile.
        assertEquals("Name : Ravi Kumar", profile.getAdapter().getItem(0));
        assertEquals("Mobile : " + RETAILER, profile.getAdapter().getItem(1));
        home.findViewById(R.id.support).performClick();
        ListView support = open(home, SupportDashboard.class).findViewById(R.id.list);
        // The support screen lists three rows.
        assertEquals(3, support.getAdapter().getCount());
    }

    @Test
    public void logoutAfterConfirmClearsTheLoginAndOpensTheLoginScreen() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        home.findViewById(R.id.ll_logout).performClick();
        // Logout takes two confirms: after the first, "Logout Successfully!" shows while RoleId
        // "3" is still stored.
        alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        assertEquals("Logout Successfully!", alert().getTitleText());
        assertEquals("3", UtilMethods.INSTANCE.getRoleId(home));
        alert().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // The second confirm clears the login file, so RoleId reads null, and the login screen
        // opens.
        assertNull(UtilMethods.INSTANCE.getRoleId(home));
        open(home, LoginActivity.class);
    }

    @Test
    public void offlineHomeShowsTheNetworkError() throws Exception {
        Home home = login(RETAILER, RETAILER_PASSWORD);
        // With no active network, a Home built afterwards shows the network error text.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(Home.class).setup();
        assertEquals(home.getString(R.string.err_msg_network), alert().getContentText());
    }
}
