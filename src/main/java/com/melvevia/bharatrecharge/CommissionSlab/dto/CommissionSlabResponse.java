/*
 * Commission slab answer; its rows arrive in the inherited Data maps.
 */
package com.melvevia.bharatrecharge.CommissionSlab.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class CommissionSlabResponse extends HelloWorldResponse {
}
