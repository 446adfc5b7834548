/*
 * Empty class; without HelloWorldResponse as parent, UtilMethods.call cannot take it.
 */
package com.melvevia.bharatrecharge.Register.dto;

public class RegisterResponse {
}
