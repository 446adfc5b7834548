/*
 * One recharge row of the report answer. Every field is a string, including Amount and Date, which
 * RechargeReportAdapter concatenates into row text without parsing.
 */
package com.melvevia.bharatrecharge.Api.Object;

public class RechargeStatus {
    private String TransId;
    private String Mobile;
    private String Operator;
    private String Amount;
    private String Status;
    private String Date;

    public String getTransId() {
        return TransId;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getOperator() {
        return Operator;
    }

    public String getAmount() {
        return Amount;
    }

    public String getStatus() {
        return Status;
    }

    public String getDate() {
        return Date;
    }
}
