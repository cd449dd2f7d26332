/*
 * Loads one page of the user's packet detail records; page and pageSize are set at construction
 * and sent with the user id, and AccountRecordListParser turns the reply into the record list
 * result for the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.AccountRecordListParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketDetailRequest extends SessionHttpTask {
    public int page;
    public int pageSize;

    public PacketDetailRequest(ResponseCallback callback, int page, int pageSize) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String content) {
        AccountRecordListParser parser = new AccountRecordListParser(content);
        parser.parse();
        notifyCallback(parser.getRecordListResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "getPacketDetail";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            // Both values are sent as given, with no range check on page or pageSize.
            o.put("page", page);
            o.put("pageSize", pageSize);
            o.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
