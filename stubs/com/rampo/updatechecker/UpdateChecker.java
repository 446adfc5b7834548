package com.rampo.updatechecker;

import android.app.Activity;
import android.support.v7.app.AlertDialog;

import com.rampo.updatechecker.notice.Notice;

/**
 * Stand-in for the UpdateChecker library (not served by any registry): Home has already found
 * that the store holds another version, so start() shows the update prompt as a plain dialog.
 */
public class UpdateChecker {
    private static Activity activity;
    private static String title = "", message = "";
    private static Notice notice = Notice.DIALOG;

    public UpdateChecker(Activity activity) {
        UpdateChecker.activity = activity;
    }

    public void showDialog(String title) {
        UpdateChecker.title = title;
    }

    public void foundUpdateAndShowIt(String message) {
        UpdateChecker.message = message;
    }

    public static void setNotice(Notice notice) {
        UpdateChecker.notice = notice;
    }

    public static void start() {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message + " (" + notice + ")").setPositiveButton("OK", null).show();
    }
}
