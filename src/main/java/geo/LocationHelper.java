package geo;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;

/**
 * One Baidu location client that reports each fix, with its city, to the given listener.
 */
public class LocationHelper {

	private final BDLocationListener listener;
	private LocationClient client;

	public LocationHelper(BDLocationListener listener) {
		this.listener = listener;
	}

	/**
	 * Starts the client; when it is already running, force asks it for a new fix.
	 */
	public void start(Context context, boolean force) {
		if (null == client) {
			client = new LocationClient(context);
			LocationClientOption option = new LocationClientOption();
			option.setIsNeedAddress(true);
			option.setCoorType("bd09ll");
			client.setLocOption(option);
			client.registerLocationListener(listener);
		}
		if (!client.isStarted()) {
			client.start();
		} else if (force) {
			client.requestLocation();
		}
	}

	public void stop() {
		if (null != client) {
			client.unRegisterLocationListener(listener);
			client.stop();
			client = null;
		}
	}

	/**
	 * Returns null when the fix holds no coordinates (Double.MIN_VALUE, as the SDK reports a
	 * failed fix).
	 */
	public static LatLng toLatLng(double latitude, double longitude) {
		if (latitude == Double.MIN_VALUE || longitude == Double.MIN_VALUE) {
			return null;
		}
		return new LatLng(latitude, longitude);
	}

}
