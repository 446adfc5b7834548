/*
 * Empty type with no fields, extending nothing beyond Object.
 */
package com.melvevia.bharatrecharge.Api.Object;

public class SendMoneyResponse {
}
