/*
 * Response model with its own code and message next to BaseResponse's error fields, plus a
 * UserInfo that starts as an empty instance.
 */
package model;

import app.account.UserInfo;
import netmodel.BaseResponse;

/**
 * response返回的数据
 */
public class ResponseModel extends BaseResponse {

    private int code;
    private String message;
    /**
     * SessionResponseParser replaces this with the object returned by UserSession.getInstance, so
     * changes made through getUser act on that object.
     */
    private UserInfo user = new UserInfo();

    public ResponseModel() {
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }
}
