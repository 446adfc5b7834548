package com.melvevia.bharatrecharge.Api.Response;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * What every answer of the B2B service carries: RESPONSESTATUS "1" for success, else MESSAGE
 * tells why; report answers list their rows in Data, one column name to value map a row.
 */
public class HelloWorldResponse {
    private String RESPONSESTATUS;
    private String MESSAGE;
    private ArrayList<LinkedHashMap<String, String>> Data;

    public String getRESPONSESTATUS() {
        return RESPONSESTATUS;
    }

    public String getMESSAGE() {
        return MESSAGE;
    }

    public ArrayList<LinkedHashMap<String, String>> getData() {
        return Data;
    }
}
