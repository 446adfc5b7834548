/*
 * Recharge and payment answer; PaymentRequest shows its inherited MESSAGE.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class RechargeResponse extends HelloWorldResponse {
}
