/*
 * Shows a picker of cached prepaid or postpaid operators, chosen by the fragment's tag, and
 * reports the pick to the hosting RechargeActivity. The names array is built in list order, so the
 * tapped index maps straight back to its Operator.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melvevia.bharatrecharge.Activities.RechargeActivity;
import com.melvevia.bharatrecharge.Fragments.dto.Operator;
import com.melvevia.bharatrecharge.Fragments.dto.OperatorList;
import com.melvevia.bharatrecharge.Util.UtilMethods;

import java.util.ArrayList;

/**
 * Lists the cached operators of the type in the tag (prepaid or postpaid); a pick goes to
 * RechargeActivity.ItemClick.
 */
public class OperatorFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        OperatorList operatorList = UtilMethods.INSTANCE.operators(getActivity());
        // Any tag other than postpaid (compared ignoring case), including a null tag, falls back
        // to the prepaid list.
        final ArrayList<Operator> operators = "postpaid".equalsIgnoreCase(getTag()) ? operatorList.getPostpaidOperator() : operatorList.getPrepaidOperator();
        String[] names = new String[operators.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = operators.get(i).getOPNAME();
        }
        return new AlertDialog.Builder(getActivity()).setTitle("Select Operator").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // ItemClick receives the plan code twice, in the third and last positions, with
                // four empty strings between them.
                Operator operator = operators.get(which);
                ((RechargeActivity) getActivity()).ItemClick(operator.getOPNAME(), operator.getOPID(), operator.getPlanCode(), "", "", "", "", operator.getPlanCode());
            }
        }).create();
    }
}
