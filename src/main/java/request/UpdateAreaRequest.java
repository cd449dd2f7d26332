/*
 * Sends the user's area name to the updateAreaCode endpoint. getJson builds a body with the
 * session's level as user_id and the given area name. onResponse parses the reply with
 * StatusParser and hands the StatusModel to the callback.
 */
package request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAreaRequest extends SessionHttpTask {

    public UpdateAreaRequest(ResponseCallback callback, String area) {
        super(callback);
        this.areaName = area;
    }

    public int areaCode;

    public String areaName;


    @Override
    public void onResponse(String response) {
        StatusParser parser = new StatusParser(response);
        parser.parse();
        // The callback gets the StatusModel even when the error code is not zero; in that case the
        // model holds only the error fields.
        notifyCallback(parser.getStatusModel());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "updateAreaCode";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // The level holds the userId that SessionResponseParser stored.
            json.put("user_id", UserSession.getInstance().getLevel());
            json.put("area_name", areaName);
        }catch (JSONException e){

        }
        return json.toString();
    }
}
