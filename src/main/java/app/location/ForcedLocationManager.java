/*
 * Singleton manager whose start calls startLocation with force false; startLocation's started
 * check drops calls made while a request is still pending.
 */
package app.location;

import android.content.Context;

/**
 * 每次调用时都启动用户位置监听器，不检查已有位置
 * 
 */
public class ForcedLocationManager extends BaseLocationManager {

	private ForcedLocationManager() {
	}

	private static final ForcedLocationManager instance = new ForcedLocationManager();

	public static ForcedLocationManager getInstance() {
		return instance;
	}

	@Override
	public synchronized void start(Context context) {
		super.startLocation(context, false);
	}

}
