/*
 * Holds a single user name as a BaseResponse subtype; it is null until set.
 */
package app.holder;

import netmodel.BaseResponse;

/**
 * 用户信息
 */
public class UserDetailHolder extends BaseResponse {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
