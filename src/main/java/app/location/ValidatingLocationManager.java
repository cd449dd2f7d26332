/*
 * Singleton manager that starts location, with force true, only while isLocationInvalid is true.
 * Once the coordinates and city are valid, start does nothing.
 */
package app.location;

import android.content.Context;

/**
 * 只有在位置信息无效的时候才启动用户位置监听器
 * 
 */
public class ValidatingLocationManager extends BaseLocationManager {
	private ValidatingLocationManager() {
	}

	private static final ValidatingLocationManager instance = new ValidatingLocationManager();

	public static ValidatingLocationManager getInstance() {
		return instance;
	}

	@Override
	public synchronized void start(Context context) {
		if (isLocationInvalid()) {
			super.startLocation(context, true);
		}
	}

}
