/*
 * Session HTTP task asking the server whether an order has been evaluated. getJson builds the body
 * from the session's user id and the order id, and getRequestUrl names the checkEvaluate endpoint.
 * onResponse parses the reply with EvalParser and passes the HttpCheckEval to notifyCallback.
 */
package com.hyphenate.easeui.http;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.hyphenate.easeui.http.module.HttpCheckEval;

import json.JsonResponse;
import netmodel.BaseResponse;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * 查询订单是否已评价
 */
public class CheckEvalTask extends SessionHttpTask {

    public String orderId;

    public CheckEvalTask(ResponseCallback callback, String orderId) {
        super(callback);
        this.orderId = orderId;
    }

    @Override
    public String getRequestUrl() {
        // Base url, then version path, then the endpoint name.
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "checkEvaluate";
    }

    @Override
    public void onResponse(String json) {
        EvalParser parser = new EvalParser(json);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getJson() {
        JSONObject obj = new JSONObject();
        try {
            // The user id is read from the session when the body is built, not when the task is
            // created.
            obj.put("userId", UserSession.getInstance().getUserId());
            obj.put("orderId", orderId);
        } catch (JSONException e) {
        }
        return obj.toString();
    }

    /**
     * Reads ret_module.isEval into an HttpCheckEval.
     */
    static class EvalParser extends JsonResponse {
        /**
         * A new result per parser, so eval stays false unless a successful reply sets it.
         */
        private HttpCheckEval result = new HttpCheckEval();

        EvalParser(String json) {
            super(json);
        }

        @Override
        public void parse() {
            // Code and message are copied on every reply, so a callback can see a failure.
            result.setErrMsg(getErrorMsg());
            result.setErrorCode(getErrorCode());
            if (result.getErrorCode() == 0) {
                // Replaces the parser's json with the ret_module object, so the getBoolean below
                // reads isEval from inside it; this only happens on error code 0.
                json = getJSONObject("ret_module");
                result.setEval(getBoolean("isEval"));
            }
        }

        @Override
        public BaseResponse getResult() {
            return result;
        }
    }
}
