/*
 * Day-book answer type; OpenDaybookDialog turns its data rows into lines.
 */
package com.melvevia.bharatrecharge.UserDayBook.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class UserDayBookResponse extends HelloWorldResponse {
}
