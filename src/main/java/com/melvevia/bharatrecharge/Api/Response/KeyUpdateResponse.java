/*
 * Answer that adds a single Key string to the shared fields.
 */
package com.melvevia.bharatrecharge.Api.Response;

public class KeyUpdateResponse extends HelloWorldResponse {
    private String Key;

    public String getKey() {
        return Key;
    }
}
