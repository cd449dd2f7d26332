/*
 * Builds the session request that reads the current user's coupons, filtered by a coupon type and
 * a birthday flag. getRequestUrl and getJson supply the endpoint and body. onResponse parses the
 * raw reply into a CouponStatusResponse and hands its response object to the callback.
 */
package app.api;

import com.cyneno.ServerConfig;
import com.cyneno.ResponseCallback;
import com.cyneno.SessionHttpTask;
import app.home.result.CouponStatusResponse;
import session.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

public class CouponListRequest  extends SessionHttpTask  {

	private int couponType;
	
	/**
	 * Sent as an int under "isBirthdayCoupon", so callers pass a numeric flag rather than a
	 * boolean.
	 */
	private int birthdayCoupon;
	
	public CouponListRequest(ResponseCallback callback, int couponType, int birthdayCoupon) {
		super(callback);
		this.couponType = couponType;
		this.birthdayCoupon = birthdayCoupon;
	}

	@Override
	public void onResponse(String response) {
		CouponStatusResponse resp = new CouponStatusResponse(response);
		resp.parse();
		notifyCallback(resp.getResponse());
	}

	@Override
	public String getRequestUrl() {
		return ServerConfig.apiBeanUrl+"coupon/"+ServerConfig.v2Path + "readCoupons";
	}

	@Override
	public String getJson() {
		JSONObject obj = new JSONObject();
		try {
			// The user id is read from the session when the body is built, not when the request is
			// constructed.
			obj.put("user_id", UserSession.getInstance().getUserId());
			obj.put("type", couponType);
			obj.put("isBirthdayCoupon", birthdayCoupon);
		} catch (JSONException e) {
		}
		return obj.toString();
	}
}
