/*
 * Fetches the bargain coupon summary for one store and the current user. getJson sends user_id and
 * storeid. onResponse runs CouponSummaryParser over the reply and passes its coupon summary to the
 * callback.
 */
package game.recharge.request;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;

import app.recharge.parser.CouponSummaryParser;

import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class BarginCouponsRequest extends SessionHttpTask {
    public int storeId;

    public BarginCouponsRequest(ResponseCallback responseCallback, int storeId) {
        super(responseCallback);
        this.storeId = storeId;
    }

    @Override
    public void onResponse(String data) {
        CouponSummaryParser parser = new CouponSummaryParser(data);
        parser.parse();
        notifyCallback(parser.getCouponSummary());
    }

    @Override
    public String getRequestUrl() {
        return ServerConfig.apiBeanUrl + "coupon/" + ServerConfig.v1Path + "listBarginCouponsInfoByStoreId";
    }

    @Override
    public String getJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("user_id", UserSession.getInstance().getUserId());
            // The key here is all-lowercase storeid, unlike the storeId used by other store
            // requests in this package.
            json.put("storeid", storeId);
        } catch (JSONException e) {
        }
        return json.toString();
    }
}
