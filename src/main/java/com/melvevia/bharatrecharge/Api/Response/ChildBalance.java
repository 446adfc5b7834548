/*
 * One entry of BalanceCheckResponse's ChildBalance list: a name with its prepaid and utility
 * balances, both held as strings.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class ChildBalance {
    private String Name;
    private String PrepaidWallet;
    private String UtilityWallet;

    public String getName() {
        return Name;
    }

    public String getPrepaidWallet() {
        return PrepaidWallet;
    }

    public String getUtilityWallet() {
        return UtilityWallet;
    }
}
