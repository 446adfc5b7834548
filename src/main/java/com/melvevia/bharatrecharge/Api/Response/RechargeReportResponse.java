/*
 * Recharge report answer. Its typed RechargeStatus list, not the inherited Data maps, feeds
 * RechargeHistory's recycler.
 */
package com.melvevia.bharatrecharge.Api.Response;

import java.util.ArrayList;
import com.melvevia.bharatrecharge.Api.Object.RechargeStatus;

public class RechargeReportResponse extends HelloWorldResponse {
    private ArrayList<RechargeStatus> RechargeStatus;

    public ArrayList<RechargeStatus> getRechargeStatus() {
        return RechargeStatus;
    }
}
