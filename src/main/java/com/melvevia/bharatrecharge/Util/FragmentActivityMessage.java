package com.melvevia.bharatrecharge.Util;

/**
 * Bus message to Home: getFrom() is the kind ("balanceUpdate", "videogallery"), getMessage() the value.
 */
public class FragmentActivityMessage {
    private String message;
    private String from;

    public FragmentActivityMessage(String message, String from) {
        this.message = message;
        this.from = from;
    }

    public String getMessage() {
        return message;
    }

    public String getFrom() {
        return from;
    }
}
