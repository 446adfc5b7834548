package com.melvevia.bharatrecharge.Util;

/**
 * Preference file and key names shared by every screen, and the address of the B2B service.
 */
public enum ApplicationConstant {
    INSTANCE;

    /** The B2B service; it points at this machine, where the service stand-in runs. */
    public String baseUrl = "http://localhost:8080";

    public String prefNamePref = "bharatRechargePref";
    public String prefNameLoginPref = "bharatRechargeLoginPref";
    public String balancePref = "balancePref";
    public String operatorListPref = "operatorListPref";
    public String bankDetailListPref = "bankDetailListPref";
    public String senderInfoPref = "senderInfoPref";
    public String senderNumberPref = "senderNumberPref";
    public String PinPasscodeFlag = "PinPasscodeFlag";
}
