/*
 * Login answer. LoginActivity stores RoleId and KeyId as separate preferences and the whole object
 * as JSON, which ProfileDashboard later parses for Name, Email and RoleId.
 */
package com.melvevia.bharatrecharge.Login.dto;

import com.melvevia.bharatrecharge.Api.Response.HelloWorldResponse;

public class LoginResponse extends HelloWorldResponse {
    private String RoleId;
    private String Name;
    private String Email;
    private String KeyId;

    public String getRoleId() {
        return RoleId;
    }

    public String getName() {
        return Name;
    }

    public String getEmail() {
        return Email;
    }

    public String getKeyId() {
        return KeyId;
    }
}
