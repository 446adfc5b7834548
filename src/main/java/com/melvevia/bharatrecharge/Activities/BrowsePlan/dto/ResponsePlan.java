/*
 * Plans answer; each plan arrives as one inherited Data map.
 */
package com.melvevia.bharatrecharge.Activities.BrowsePlan.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class ResponsePlan extends HelloWorldResponse {
}
