/*
 * Bank details answer; PaymentRequest reads AccountNo from its inherited Data rows.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class BankDetailResponse extends HelloWorldResponse {
}
