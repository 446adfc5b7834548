package com.melvevia.bharatrecharge.Util;

/**
 * Bus message between screens: getMessage() is the kind ("planSelected"), getFrom() the value.
 */
public class ActivityActivityMessage {
    private String message;
    private String from;

    public ActivityActivityMessage(String message, String from) {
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
