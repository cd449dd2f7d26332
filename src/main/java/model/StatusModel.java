/*
 * Response model holding a status code and message that are separate from BaseResponse's error
 * code and message; StatusParser fills only the code.
 */
package model;

import netmodel.BaseResponse;

/**
 * 运行状态的数据结构
 */
public class StatusModel extends BaseResponse {

    private int code;
    private String message;

    public StatusModel() {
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
}
