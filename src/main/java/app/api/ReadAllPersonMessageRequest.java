/*
 * Calls the readAllPersonMessage endpoint with only the user id; EmptyResponse parses the reply
 * and its result is handed to notifyCallback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.EmptyResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadAllPersonMessageRequest extends SessionHttpTask {
        public ReadAllPersonMessageRequest(ResponseCallback callback) {
                super(callback);
        }

        @Override
        public void onResponse(String content) {
                EmptyResponse parser = new EmptyResponse(content);
                parser.parse();
                notifyCallback(parser.getResult());
        }

        @Override
        public String getRequestUrl() {
                return ServerConfig.apiBeanUrl + ServerConfig.v1Path + "readAllPersonMessage";
        }

        @Override
        public String getJson() {
                JSONObject o = new JSONObject();
                try {
                        // No other input is needed, so the user id from the UserSession singleton
                        // is read each time the body is built.
                        o.put("user_id", UserSession.getInstance().getUserId());
                } catch (JSONException e) {
                }
                return o.toString();
        }
}
