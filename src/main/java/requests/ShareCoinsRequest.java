/*
 * Sends the activity id, store id and session user id to the shareGetCoins endpoint under user.
 * The parsed CoinsInfo goes to the callback on success and on error alike.
 */
package requests;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;
import parsers.CoinsParser;

public class ShareCoinsRequest extends SessionHttpTask {

    public int activityId;
    public int storeId;

    public ShareCoinsRequest(ResponseCallback callback, int activityId, int storeId) {
        super(callback);
        this.activityId = activityId;
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String responseString) {
        CoinsParser parser = new CoinsParser(responseString);
        parser.parse();
        notifyCallback(parser.getCoinsInfo());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "user/" + ServerConfig.v1Path + "shareGetCoins";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        // A JSONException is swallowed, so the body can hold only the fields put before the
        // failure. userId is read from the session when this method runs.
        try {
            json.put("activityId", activityId);
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
            // ignore
        }
        return json.toString();
    }
}
