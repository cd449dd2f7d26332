/*
 * Parses the reply that carries the unread notification count. The error message and code are
 * always copied into the result, and the integer under ret_module is read only when the code is 0.
 */
package com.hyphenate.easeui.parser;

import com.hyphenate.easeui.model.HttpGetNoteMsgCount;

import json.JsonResponse;

import org.json.JSONException;

/**
 * 获取通知未读数
 */
public class GetNoteMsgCountParser extends JsonResponse{
    private HttpGetNoteMsgCount result = new HttpGetNoteMsgCount();
    public GetNoteMsgCountParser(String jsonString) {
        super(jsonString);
    }

    @Override
    public void parse() {
        result.setErrMsg(getErrorMsg());
        result.setErrorCode(getErrorCode());

        if (result.getErrorCode() == 0) {
            try {
                // A missing or non-integer ret_module is only logged, so the count keeps the value
                // the result object started with.
                result.setCount(json.getInt("ret_module"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public HttpGetNoteMsgCount getResult() {
        return result;
    }
}
