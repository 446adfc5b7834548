/*
 * Ledger answer; each ledger row arrives as one inherited Data map.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class LedgerReportResponse extends HelloWorldResponse {
}
