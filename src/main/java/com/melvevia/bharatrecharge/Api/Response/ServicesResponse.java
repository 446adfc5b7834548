/*
 * Empty type that declares nothing and extends no response base.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class ServicesResponse {
}
