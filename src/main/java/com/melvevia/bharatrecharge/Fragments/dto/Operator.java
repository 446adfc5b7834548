/*
 * One operator of the cached lists. OPID is an int; the rest are strings. RechargeProviderActivity
 * matches Type against its category and forwards the four Param fields, PlanCode and DisplayText
 * as intent extras.
 */
package com.melvevia.bharatrecharge.Fragments.dto;

public class Operator {
    private int OPID;
    private String OPNAME;
    private String PlanCode;
    private String Type;
    private String Param1;
    private String Param2;
    private String Param3;
    private String Param4;
    private String DisplayText;

    public int getOPID() {
        return OPID;
    }

    public String getOPNAME() {
        return OPNAME;
    }

    public String getPlanCode() {
        return PlanCode;
    }

    public String getType() {
        return Type;
    }

    public String getParam1() {
        return Param1;
    }

    public String getParam2() {
        return Param2;
    }

    public String getParam3() {
        return Param3;
    }

    public String getParam4() {
        return Param4;
    }

    public String getDisplayText() {
        return DisplayText;
    }
}
