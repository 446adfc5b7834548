/*
 * Balance answer: prepaid, utility and commission balances as strings, plus ChildBalance entries,
 * each a name with its own prepaid and utility balances.
 */
package com.melvevia.bharatrecharge.Api.Response;

import java.util.ArrayList;

public class BalanceCheckResponse extends HelloWorldResponse {
    private String PrepaidWallet;
    private String UtilityWallet;
    private String CommissionWallet;
    private ArrayList<ChildBalance> ChildBalance;

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }

    public String getCommissionWallet() {
        return CommissionWallet;
    }

    public ArrayList<ChildBalance> getChildBalance() {
        return ChildBalance;
    }
}
