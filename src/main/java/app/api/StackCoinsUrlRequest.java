/*
 * Asks for a stack-coins URL for one store; the body holds the user id and storeId, and
 * JackpotInfoParser turns the reply into the jackpot result handed to the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.JackpotInfoParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class StackCoinsUrlRequest extends SessionHttpTask {
    public int storeId;
    public int unusedCount;

    public StackCoinsUrlRequest(ResponseCallback callback, int storeId) {
        super(callback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String content) {
        JackpotInfoParser parser = new JackpotInfoParser(content);
        parser.parse();
        notifyCallback(parser.getJackpotResult());
    }

    @Override
    public String getRequestUrl() {
        // The store/ segment goes before the version path, as in the other store requests.
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getStackCoinsUrlById";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("userId", UserSession.getInstance().getUserId());
            json.put("storeId", storeId);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
