/*
 * A session request that posts a store id, the current user id and the chosen packages to the
 * store submitRecharge endpoint. getJson turns each SelectedPackageBean into a packageId and count
 * object, in list order.
 */
package requests;

import com.cyneno.ResponseCallback;
import com.cyneno.ServerConfig;
import com.cyneno.SessionHttpTask;
import com.mireno.game.recharge.http.bean.SelectedPackageBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import session.UserSession;

/**
 * Orders the chosen recharge packages of one store, each with its count.
 */
public class SubmitRechargeRequest extends SessionHttpTask {

    public int storeId;

    /**
     * Raw list: every element must be a SelectedPackageBean or getJson throws ClassCastException,
     * and a null list throws NullPointerException.
     */
    public List packages;

    public SubmitRechargeRequest(ResponseCallback callback, int storeId, List packages) {
        super(callback);
        this.storeId = storeId;
        this.packages = packages;
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "store/" + ServerConfig.v1Path + "submitRecharge";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("storeId", storeId);
            json.put("userId", UserSession.getInstance().getUserId());
            JSONArray items = new JSONArray();
            // An empty list sends an empty packages array; two items give two entries.
            for (int i = 0; i < packages.size(); i++) {
                SelectedPackageBean item = (SelectedPackageBean) packages.get(i);
                JSONObject entry = new JSONObject();
                entry.put("packageId", item.getPackageId());
                entry.put("count", item.getCount());
                items.put(entry);
            }
            // If an entry fails to encode, the array is never attached and the body goes out
            // without packages.
            json.put("packages", items);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
