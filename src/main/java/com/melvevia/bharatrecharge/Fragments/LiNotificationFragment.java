/*
 * Returns a dialog at once with placeholder text, then starts a notification request whose answer
 * replaces that text with the service's MESSAGE.
 */
package com.melvevia.bharatrecharge.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.melvevia.bharatrecharge.Login.dto.LoginResponse;
import com.melvevia.bharatrecharge.Util.UtilMethods;

/**
 * Shows the service's notification.
 */
public class LiNotificationFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final SweetAlertDialog dialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE)
                .setTitleText("Notification").setContentText("Loading...");
        UtilMethods u = UtilMethods.INSTANCE;
        // null is passed as the loader; the dialog's Loading text shows the pending state instead.
        u.call(getActivity(), u.api().Notification(u.login(getActivity(), "Mobile"), u.login(getActivity(), "Password")), null,
                new UtilMethods.Ok<LoginResponse>() {
                    @Override
                    public void ok(LoginResponse response) {
                        dialog.setContentText(response.getMESSAGE());
                    }
                });
        // Returned before the answer arrives; the callback later updates this same dialog.
        return dialog;
    }
}
