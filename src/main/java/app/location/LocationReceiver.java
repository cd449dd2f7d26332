/*
 * Handles each fix from the location client and stores its coordinates in the session and in
 * preferences. For a logged-in user it uploads a changed city. It falls back to the last saved
 * coordinates when the fix cannot be converted. It posts a bus event when the location had been
 * invalid.
 */
package app.location;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.cyneno.RequestManager;
import com.cyneno.common.AppPreferences;
import com.cyneno.common.LogUtils;
import com.cyneno.common.StringUtil;

import session.UserSession;
import eventbus.ValueHolder;
import eventbus.MessageBus;
import app.login.LoginUtils;
import geo.LocationHelper;
import request.UpdateAreaRequest;

/**
 * 用户地理位置监听器
 * 
 */
class LocationReceiver implements BDLocationListener {
	final BaseLocationManager manager;

	LocationReceiver(BaseLocationManager baseLocalManager) {
		this.manager = baseLocalManager;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// Cleared first, so the manager accepts a new start even if the rest of this call throws.
		manager.started = false;
		// Read before any update, so the event fires on the first fix after an invalid state even
		// if the location stays invalid, because the city is only set later by CityUpdateTask.
		boolean wasInvalid = BaseLocationManager.isLocationInvalid();
		LatLng latLng = LocationHelper
				.toLatLng(location.getLatitude(), location.getLongitude());
		if (null != latLng) {
			UserSession.setLatitude(latLng.latitude);
			UserSession.setLongitude(latLng.longitude);
			// Stored as decimal text, for example "39.9", and parsed back by the fallback branch
			// below.
			AppPreferences.putString("user.latitude",
					"" + latLng.latitude);
			AppPreferences
					.putString("user.longitude",
							"" + latLng.longitude);
			String cityName = location.getCity();
			if (LoginUtils.isLoggedIn()) {
				// Uploads only when the reported city is non-empty and differs from the session
				// city; the session city changes only after the upload succeeds.
				if (!StringUtil.isEmptyOrNull(cityName)
						&& !UserSession.getCity().equals(cityName)) {
					UpdateAreaRequest updateAreaRequest = new UpdateAreaRequest(
							new CityUploadCallback(this, manager.context,
									cityName), cityName);
					RequestManager.getInstance().execute(updateAreaRequest);
				}
			}
		} else {
			// Both saved strings must be non-empty; a malformed one makes Double.parseDouble throw
			// NumberFormatException.
			if (!StringUtil.isEmptyOrNull(AppPreferences
					.getString2("user.latitude"))
					&& !StringUtil
							.isEmptyOrNull(AppPreferences
									.getString2("user.longitude"))) {
				UserSession.setLatitude(Double.parseDouble(AppPreferences
						.getString2("user.latitude")));
				UserSession.setLongitude(Double.parseDouble(AppPreferences
						.getString2("user.longitude")));
			}
		}

		// 通知注册了用户位置监听的地方，获取到位置信息
		if (wasInvalid) {
			LogUtils.logInfo("BaseLocalManager", "location notifyed");
			MessageBus.getInstance().post(new ValueHolder(4));
		}
	}

}
