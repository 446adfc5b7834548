package com.melvevia.bharatrecharge.usefull;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * Progress overlay shown while a network call runs; the call dismisses it.
 */
public class CustomLoader extends Dialog {

    public CustomLoader(Context context, int theme) {
        super(context, theme);
        setContentView(new ProgressBar(context));
    }
}
