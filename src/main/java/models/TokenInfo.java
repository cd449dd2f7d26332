/*
 * Response model that adds a token string to BaseResponse; the token stays null until it is set.
 */
package models;

import netmodel.BaseResponse;

public class TokenInfo extends BaseResponse {

    private String token;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
