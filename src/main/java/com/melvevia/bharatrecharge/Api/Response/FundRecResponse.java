/*
 * Funds-received answer; adds nothing to inherited status, message and Data.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class FundRecResponse extends HelloWorldResponse {
}
