/*
 * Operator cache: separate prepaid, postpaid and utility operator lists, plus a Series map and
 * Circles. CircleFragment shows the keys of Circles as names and passes the matching value to
 * RechargeActivity with the pick.
 */
package com.melvevia.bharatrecharge.Fragments.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;
import java.util.ArrayList;
import java.util.Map;

public class OperatorList extends HelloWorldResponse {
    private ArrayList<Operator> PrepaidOperator;
    private ArrayList<Operator> PostpaidOperator;
    private ArrayList<Operator> UtilityOperator;
    private Map<String, String> Circles;
    private Map<String, String> Series;

    public ArrayList<Operator> getPrepaidOperator() {
        return PrepaidOperator;
    }

    public ArrayList<Operator> getPostpaidOperator() {
        return PostpaidOperator;
    }

    public ArrayList<Operator> getUtilityOperator() {
        return UtilityOperator;
    }

    public Map<String, String> getCircles() {
        return Circles;
    }

    public Map<String, String> getSeries() {
        return Series;
    }
}
