/*
 * Money-transfer report answer; its rows come only through inherited Data maps.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class DMRReportResponse extends HelloWorldResponse {
}
