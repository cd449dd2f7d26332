/*
 * Session HTTP task for the getLastNoteMsg endpoint. The body holds only the session's user id;
 * the reply is parsed by LastNotifyParser and its result goes to notifyCallback.
 */
package com.hyphenate.easeui.http;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.hyphenate.easeui.parser.LastNotifyParser;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * 查询每类通知的最后一条及未读数
 */
public class ReadLastNotifyTask extends SessionHttpTask {

    public ReadLastNotifyTask(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getLastNoteMsg";
    }

    @Override
    public void onResponse(String json) {
        // The parser is built and parsed on each response, and its result is handed on whatever
        // the error code.
        LastNotifyParser parser = new LastNotifyParser(json);
        parser.parse();
        notifyCallback(parser.getResult());
    }

    @Override
    public String getJson() {
        JSONObject obj = new JSONObject();
        try {
            // Read from the session when the body is built, so it follows the user logged in at
            // that moment.
            obj.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return obj.toString();
    }
}
