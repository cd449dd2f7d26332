/*
 * Fetches device information with a caller-built set of parameters: getJson starts from the user
 * id and copies every entry of extraParams into the body, and DeviceComboParser turns the reply
 * into the combo result sent to the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.DeviceComboParser;
import session.UserSession;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DevInfoByNoRequest extends SessionHttpTask {
    /**
     * Keys must be Strings, since each is cast when the body is built; a null map throws
     * NullPointerException from getJson, which only catches JSONException.
     */
    private HashMap extraParams;

    public DevInfoByNoRequest(ResponseCallback callback, HashMap extraParams) {
        super(callback);
        this.extraParams = extraParams;
    }

    @Override
    public void onResponse(String content) {
        DeviceComboParser parser = new DeviceComboParser(content);
        parser.parse();
        notifyCallback(parser.getComboResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "device/" + ServerConfig.v1Path + "getDevInfoByDevNo";
    }

    @Override
    public String getJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("user_id", UserSession.getInstance().getUserId());

            // Entries are added after user_id, so a user_id key in the map replaces the session
            // value.
            Iterator it = extraParams.keySet().iterator();
            while (it.hasNext()) {
                String key = (String) it.next();
                Object value = extraParams.get(key);
                o.put(key, value);

            }
        } catch (JSONException e) {
        }
        return o.toString();
    }
}
