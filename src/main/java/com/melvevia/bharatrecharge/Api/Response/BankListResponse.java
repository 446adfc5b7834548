/*
 * Empty type that, unlike most answers here, does not extend HelloWorldResponse.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class BankListResponse {
}
