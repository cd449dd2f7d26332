package app.account;

import netmodel.BaseResponse;

/**
 * Answer of a third-party log-in: the user id, token and nick, and whether the account is new.
 */
public class GameAccount extends BaseResponse {

    private String token;
    private int userId;
    private String name;
    private Boolean active;

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }
}
