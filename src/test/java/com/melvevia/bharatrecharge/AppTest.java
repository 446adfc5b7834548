package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import b2b.B2BService;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.melvevia.bharatrecharge.Fragments.Home;
import com.melvevia.bharatrecharge.Login.ui.LoginActivity;
import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import com.sun.net.httpserver.HttpServer;
import java.util.List;
import java.util.concurrent.Callable;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Runs the app under Robolectric against the B2B service stand-in on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String RETAILER = "9000000001", RETAILER_PASSWORD = "ret@123";
    static final String DISTRIBUTOR = "9000000002", DISTRIBUTOR_PASSWORD = "dist@123";
    HttpServer server;

    @Before
    public void startService() throws Exception {
        server = B2BService.start(0);
        ApplicationConstant.INSTANCE.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopService() {
        server.stop(0);
    }

    /** Runs the main looper until the condition holds: the service answers on OkHttp's thread. */
    void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(condition.call());
    }

    void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits for the activity to start the given screen, and runs that screen. */
    <T extends Activity> T open(final Activity from, Class<T> screen) throws Exception {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Logs in on the login screen and returns the Home it opens. */
    Home login(String mobile, String password) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_mobile, mobile);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.bt_login).performClick();
        return open(login, Home.class);
    }

    /** The newest dialog but for pick lists and the update prompt, once it is a showing SweetAlertDialog. */
    SweetAlertDialog alert() throws Exception {
        waitFor(() -> newest() instanceof SweetAlertDialog && newest().isShowing());
        return (SweetAlertDialog) newest();
    }

    Dialog newest() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (!(dialogs.get(i) instanceof AlertDialog)) return dialogs.get(i);
        }
        return null;
    }

    Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
