/*
 * Fetches the plan list using the stored mobile and registration key, then shows the rows. When a
 * row is tapped, it sends that plan's Amount over the global bus as planSelected and closes the
 * screen. The click listener is attached only inside the success callback, after the rows have
 * been shown.
 */
package com.melvevia.bharatrecharge.Activities.BrowsePlan.ui;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvevia.bharatrecharge.Activities.BrowsePlan.dto.ResponsePlan;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.ActivityActivityMessage;
import com.melvevia.bharatrecharge.Util.GlobalBus;
import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * The plans of the operator and circle in the extras; a pick posts its amount as planSelected
 * and closes the screen.
 */
public class BrowsePlanScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UtilMethods u = UtilMethods.INSTANCE;
        // OpRefOp and OpRefCircle come from the launching intent. Unlike the report screens, this
        // call sends the registration key instead of the password.
        u.Report(this, "Browse Plans", u.api().RechargePlans(u.login(this, "Mobile"), u.getRegKey(this),
                getIntent().getStringExtra("OpRefOp"), getIntent().getStringExtra("OpRefCircle")), new UtilMethods.Ok<ResponsePlan>() {
            @Override
            public void ok(final ResponsePlan response) {
                u.showRows(BrowsePlanScreen.this, u.rows(response));
                ((ListView) findViewById(R.id.list)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The tapped position indexes response.getData() directly, so the shown
                        // rows must keep Data's order and count. Otherwise a different plan's
                        // Amount is posted.
                        GlobalBus.getBus().post(new ActivityActivityMessage("planSelected", response.getData().get(position).get("Amount")));
                        finish();
                    }
                });
            }
        });
    }
}
