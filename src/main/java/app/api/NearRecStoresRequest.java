/*
 * Requests one page of nearby recommended stores: getJson reads the latitude and longitude held
 * statically in UserSession together with the page, page size and user id, and
 * NearbyStoreListParser turns the reply into the store list result for the callback.
 */
package app.api;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;

import app.home.result.NearbyStoreListParser;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class NearRecStoresRequest extends SessionHttpTask {
    public int page;
    public int pageSize;

    public NearRecStoresRequest(ResponseCallback callback, int page, int pageSize) {
        super(callback);
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    public void onResponse(String content) {
        NearbyStoreListParser parser = new NearbyStoreListParser(content);
        parser.parse();
        notifyCallback(parser.getStoreListResult());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "getNearRecStores";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            // The coordinates are read when the body is built, not when the request is created, so
            // they reflect whatever location UserSession holds at that moment.
            json.put("latitude", UserSession.getLatitude());
            json.put("longitude", UserSession.getLongitude());
            json.put("page", page);
            json.put("pageSize", pageSize);
            json.put("user_id", UserSession.getInstance().getUserId());
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
