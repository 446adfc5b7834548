/*
 * Dispute answer with nothing beyond inherited status, message and Data.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class DisputeResponse extends HelloWorldResponse {
}
