/*
 * Answer type for the bill call; every field comes from HelloWorldResponse.
 */
package com.melvevia.bharatrecharge.ROffer.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class ROfferResponse extends HelloWorldResponse {
}
