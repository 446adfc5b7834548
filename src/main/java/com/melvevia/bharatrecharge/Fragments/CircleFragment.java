/*
 * Builds a single-choice dialog from the cached circle map, showing its keys as items. On a pick
 * it calls the hosting activity with the chosen key and its mapped value. The fragment must
 * therefore be shown from a RechargeActivity, or the cast throws.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.melvevia.bharatrecharge.Activities.RechargeActivity;
import com.melvevia.bharatrecharge.Util.UtilMethods;

import java.util.Map;

/**
 * Lists the cached circles; a pick goes to RechargeActivity.CircleClick with the circle's code.
 */
public class CircleFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Map<String, String> circles = UtilMethods.INSTANCE.operators(getActivity()).getCircles();
        // Item order follows the map's key order, and which indexes this same array, so each name
        // stays paired with its code.
        final String[] names = circles.keySet().toArray(new String[0]);
        return new AlertDialog.Builder(getActivity()).setTitle("Select Circle").setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((RechargeActivity) getActivity()).CircleClick(names[which], circles.get(names[which]));
            }
        }).create();
    }
}
