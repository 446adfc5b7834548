/*
 * Loads the day's recharges and shows them in a RecyclerView in place of the plain list. Both
 * dates are today, and the two empty arguments before them leave the other filters unset. When the
 * answer holds no recharge entries, the no-data view replaces the recycler.
 */
package com.melvevia.bharatrecharge.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melvevia.bharatrecharge.Api.Response.RechargeReportResponse;
import com.melvevia.bharatrecharge.Fragments.Adapter.RechargeReportAdapter;
import com.melvevia.bharatrecharge.R;
import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * Today's recharges of the user.
 */
public class RechargeHistory extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UtilMethods u = UtilMethods.INSTANCE;
        u.Report(this, "Recharge Report", u.api().LastRechargeStatus(u.login(this, "Mobile"), u.login(this, "Password"), "", "", u.today(), u.today()),
                new UtilMethods.Ok<RechargeReportResponse>() {
                    @Override
                    public void ok(RechargeReportResponse response) {
                        // none alone decides which of the recycler and noData is visible. The
                        // adapter is set either way.
                        boolean none = response.getRechargeStatus().isEmpty();
                        RecyclerView recyclerView = findViewById(R.id.recycler_view);
                        recyclerView.setLayoutManager(new LinearLayoutManager(RechargeHistory.this));
                        recyclerView.setAdapter(new RechargeReportAdapter(response.getRechargeStatus(), RechargeHistory.this));
                        recyclerView.setVisibility(none ? View.GONE : View.VISIBLE);
                        // The generic list view is hidden on every answer, since this screen's
                        // rows go through the recycler instead.
                        findViewById(R.id.list).setVisibility(View.GONE);
                        findViewById(R.id.noData).setVisibility(none ? View.VISIBLE : View.GONE);
                    }
                });
    }
}
