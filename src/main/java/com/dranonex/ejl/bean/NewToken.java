/*
 * Refreshed access and refresh token pair with a lifetime in seconds; for example, 7200 means two
 * hours.
 */
package com.dranonex.ejl.bean;

// auth/refresh 返回的新 token
public class NewToken {

    private String accessToken;
    private String refreshToken;
    // seconds
    private int expiresIn;

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }
}
