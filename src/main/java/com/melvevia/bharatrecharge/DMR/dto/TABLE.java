/*
 * Details object nested in LoginSenderResponse. All five fields, USED and REMAINING included, are
 * strings, so any arithmetic on them needs parsing first.
 */
package com.melvevia.bharatrecharge.DMR.dto;

public class TABLE {
    private String KYC;
    private String NAME;
    private String CURRENCY;
    private String USED;
    private String REMAINING;

    public String getKYC() {
        return KYC;
    }

    public String getNAME() {
        return NAME;
    }

    public String getCURRENCY() {
        return CURRENCY;
    }

    public String getUSED() {
        return USED;
    }

    public String getREMAINING() {
        return REMAINING;
    }
}
