/*
 * Gives every caller the one default EventBus, so posts and subscribers meet.
 */
package com.melvevia.bharatrecharge.Util;

import org.greenrobot.eventbus.EventBus;

public class GlobalBus {

    public static EventBus getBus() {
        return EventBus.getDefault();
    }
}
