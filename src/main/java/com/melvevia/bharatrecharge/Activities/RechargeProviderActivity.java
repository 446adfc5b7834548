/*
 * Keeps the cached utility operators whose Type matches the from extra, ignoring case, and lists
 * their names. The operators field and the names list are filled in the same loop, so a row's
 * position indexes the matching Operator. A tap starts SecondRechargeActivity with that operator's
 * name, id, four params, plan codes and display text.
 */
package com.melvevia.bharatrecharge.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melvevia.bharatrecharge.Fragments.dto.Operator;
import com.melvevia.bharatrecharge.Util.UtilMethods;

import java.util.ArrayList;

/**
 * The cached operators of one utility category (extra "from"); a pick opens its recharge form.
 */
public class RechargeProviderActivity extends AppCompatActivity {
    final ArrayList<Operator> operators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String from = getIntent().getStringExtra("from");
        // The extra must be present because toUpperCase is called on it. The upper-cased form is
        // only passed to screen; the matching below ignores case anyway.
        ListView list = UtilMethods.INSTANCE.screen(this, from.toUpperCase());
        ArrayList<String> names = new ArrayList<>();
        for (Operator operator : UtilMethods.INSTANCE.operators(this).getUtilityOperator()) {
            if (operator.getType().equalsIgnoreCase(from)) {
                operators.add(operator);
                names.add(operator.getOPNAME());
            }
        }
        UtilMethods.INSTANCE.showRows(this, names);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Operator operator = operators.get(position);
                // Two keys differ only by case: planCode carries the category from this screen's
                // intent, while PlanCode carries the operator's own plan code.
                startActivity(new Intent(RechargeProviderActivity.this, SecondRechargeActivity.class)
                        .putExtra("selected", operator.getOPNAME()).putExtra("selectedId", operator.getOPID())
                        .putExtra("param1", operator.getParam1()).putExtra("param2", operator.getParam2())
                        .putExtra("param3", operator.getParam3()).putExtra("param4", operator.getParam4())
                        .putExtra("planCode", from).putExtra("PlanCode", operator.getPlanCode())
                        .putExtra("DisplayText", operator.getDisplayText()));
            }
        });
    }
}
