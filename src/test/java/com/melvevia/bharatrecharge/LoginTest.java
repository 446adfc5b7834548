/*
 * Robolectric tests of sign-in: a retailer login that reaches the Home screen with its role,
 * cached operator list and balances, and the login form's refusal of empty fields and of a wrong
 * password. Both tests drive the real screens through the login, waitFor, type and alert helpers
 * inherited from AppTest.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Login.ui.LoginActivity;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.melvevia.bharatrecharge.Util.UtilMethods;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTest {

    @Test
    public void loginStoresItFillsTheOperatorCacheAndShowsTheBalances() throws Exception {
        // A RETAILER login stores role id "3", and the operator list is already in the shared
        // preferences by the time Home is returned.
        Home home = login(RETAILER, RETAILER_PASSWORD);
        assertEquals("3", UtilMethods.INSTANCE.getRoleId(home));
        assertNotNull(home.getSharedPreferences(ApplicationConstant.INSTANCE.prefNamePref, Context.MODE_PRIVATE)
                .getString(ApplicationConstant.INSTANCE.operatorListPref, null));
        // Balances arrive asynchronously, so the test polls until the prepaid balance text is
        // non-empty instead of reading it once.
        waitFor(() -> ((TextView) home.findViewById(R.id.balancePrepaid)).getText().length() > 0);
        // The secure-login call is only built, never executed, and its URL must carry no
        // _UPassword query parameter, so the password is not placed in the query string.
        assertNull(UtilMethods.INSTANCE.api().secureLogin(RETAILER, RETAILER_PASSWORD, "").request().url().queryParameter("_UPassword"));
    }

    @Test
    public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Each click meets the next check in order: an empty mobile field, then an empty password,
        // then the service's refusal, after which no activity may have been started.
        login.findViewById(R.id.bt_login).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_mobile)).getError());
        type(login, R.id.et_mobile, RETAILER);
        login.findViewById(R.id.bt_login).performClick();
        assertNotNull(((EditText) login.findViewById(R.id.et_password)).getError());
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.bt_login).performClick();
        assertEquals("Invalid mobile number or password", alert().getContentText());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
