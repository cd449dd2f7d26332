/*
 * Loads one page of the user's personal messages; page, pageSize and the user id form the body,
 * and NoticeListParser turns the reply into the notice list result passed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.NoticeListParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class PersonMessageRequest extends SessionHttpTask {
    public int page;
    public int pageSize;
    public int unusedCount;

    public PersonMessageRequest(ResponseCallback callback, int page, int pageSize) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String content) {
        NoticeListParser parser = new NoticeListParser(content);
        parser.parse();
        notifyCallback(parser.getNoticeListResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "getPersonMessage";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            // page and pageSize are sent unchanged, with no check on their range, so whether the
            // first page is 0 or 1 is not settled here.
            o.put("page", page);
            o.put("pageSize", pageSize);
            o.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
