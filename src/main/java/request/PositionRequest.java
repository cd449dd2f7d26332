/*
 * A session request that posts the page the user left, the page they moved to and the current user
 * id as a JSON body to the index updatePosition endpoint.
 */
package request;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import org.json.JSONException;
import org.json.JSONObject;

import session.UserSession;

/**
 * Reports which page of the home screen the user scrolled from and to.
 */
public class PositionRequest extends SessionHttpTask {

    public int pagePosition;

    public int dest;

    public PositionRequest(ResponseCallback callback, int pagePosition, int dest) {
        super(callback);
        this.pagePosition = pagePosition;
        this.dest = dest;
    }

    @Override
    public String getRequestUrl() {
        // Base url, then the index module, the versioned path, then the action name.
        return ServerConfig.apiBeanUrl + "index/" + ServerConfig.v1Path + "updatePosition";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        // A JSONException leaves the keys put before it and still returns that partial object.
        try {
            json.put("page_position", pagePosition);
            json.put("dest", dest);
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
