/*
 * Empty type with no fields, outside the HelloWorldResponse hierarchy.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class NumberListResponse {
}
