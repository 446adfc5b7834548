/*
 * Resolves the LAUNCHER activity from the manifest, starts it under Robolectric, flattens its
 * visible text into lines and checks that it is the login form.
 */
package com.melvevia.bharatrecharge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvevia.bharatrecharge.Util.ApplicationConstant;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's LAUNCHER activity and prints the text its screen shows. */
public class AppStartTest extends AppTest {

    void print(View view, StringBuilder screen) {
        // Hidden views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty TextView adds its hint in brackets, such as "[Password]"; EditText and
            // Button count too, since both are TextViews.
            screen.append(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]").append('\n');
        } else if (view instanceof ViewGroup) {
            // Children are walked depth-first in layout order, so the printed lines follow the
            // order of the screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), screen);
        }
    }

    @Test
    public void launcherShowsTheLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the intent tests the manifest's launcher entry rather than a class
        // named by the test.
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0).activityInfo.name;
        Activity start = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
        StringBuilder screen = new StringBuilder();
        print(start.findViewById(android.R.id.content), screen);
        System.out.println("B2B service: " + ApplicationConstant.INSTANCE.baseUrl + "\n" + name + "\n" + screen);
        // The hints and the button text must appear adjacent and in this order.
        assertTrue(screen.toString().contains("[Mobile number]\n[Password]\nLogin"));
    }
}
