/*
 * Sender login answer carrying a single TABLE object rather than a list of rows.
 */
package com.melvevia.bharatrecharge.DMR.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class LoginSenderResponse extends HelloWorldResponse {
    private TABLE TABLE;

    public TABLE getTABLE() {
        return TABLE;
    }
}
