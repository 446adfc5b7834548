/*
 * Member-list answer type, inheriting status, message and data rows unchanged.
 */
package com.melvevia.bharatrecharge.Userlist.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class UserListResponse extends HelloWorldResponse {
}
