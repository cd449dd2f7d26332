/*
 * Requests update information with a POST whose body names the platform, then parses the reply
 * into an AppUpdateInfo for the callback. The overrides supply the URL, method and body.
 * onResponse turns the reply text into the result passed to notifyCallback.
 */
package app.update2;

import app.update.parser.AppUpdateParser;
import com.cyneno.BaseHttpTask;
import com.cyneno.IHttpTask;
import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppUpdateTask extends BaseHttpTask {
	public AppUpdateTask(ResponseCallback callback) {
		super(callback);
	}

	@Override
	public void onResponse(String response) {
		// Parsing runs before notifyCallback, so the callback gets a filled AppUpdateInfo. When
		// the error code is nonzero, it holds only the error code and message.
		AppUpdateParser parser = new AppUpdateParser(response);
		parser.parse();
		notifyCallback(parser.getInfo());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl + ServerConfig.v1Path
				+ "getAppUpdateInfo";
	}

	@Override
	public IHttpTask.HTTPMETHOD getHttpMethod() {
		return IHttpTask.HTTPMETHOD.POST;
	}

	@Override
	public String getJson() {
		JSONObject json = new JSONObject();
		try {
			// The platform is sent as the integer 2. With a non-null key and an int value, put
			// does not throw; the catch is there only because JSONException is checked.
			json.put("platform", 2);
		} catch (JSONException e) {
		}
		return json.toString();
	}

}
