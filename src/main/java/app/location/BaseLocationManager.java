/*
 * Base for the singleton location managers. It owns one LocationHelper client, which reports to a
 * LocationReceiver, and starts it at most once until a fix arrives or stop runs. Subclasses decide
 * in start whether to call startLocation. The receiver clears started on each fix, so a later
 * start builds a fresh client.
 */
package app.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocationListener;
import com.mireno.game.GameApplication;
import com.cyneno.common.DateUtil;

import session.UserSession;
import app.login.LoginUtils;
import geo.LocationHelper;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public abstract class BaseLocationManager {

	private final String tag = "BaseLocalManager";
	/**
	 * Built once in the constructor with this manager, so every client made by createClient
	 * reports to the same receiver.
	 */
	BDLocationListener listener;

	/**
	 * Cleared by LocationReceiver on every fix and by stop; startLocation does nothing while it is
	 * true.
	 */
	boolean started = false;
	LocationHelper client;
	Context context;

	public BaseLocationManager() {
		listener = new LocationReceiver(this);
	}

	abstract public void start(Context context);

	/**
	 * Synchronized so two concurrent starts cannot both see started as false. The context is kept
	 * for the CityUploadCallback that LocationReceiver creates.
	 */
	synchronized void startLocation(Context context, boolean force) {
		if (started == false) {
			createClient();
			started = true;
			this.context = context;
			client.start(context, force);
		}
	}

	private void createClient() {
		client = new LocationHelper(listener);
	}

	/**
	 * Returns true unless latitude differs from Double.MAX_VALUE, longitude differs from
	 * Double.MIN_VALUE and the session city is non-empty, so a missing city alone makes it true.
	 */
	public static boolean isLocationInvalid() {
		return !(UserSession.getLatitude() != Double.MAX_VALUE && UserSession.getLongitude() != Double.MIN_VALUE && !TextUtils
				.isEmpty(UserSession.getInstance().getCity()));
	}

	final void pushUserTags() {
		// The alias is the user id as text, or an empty string when not logged in.
		String userId = LoginUtils.isLoggedIn() ? ""
				+ UserSession.getInstance().getUserId() : "";
		Set<String> tags = new HashSet<String>(2);
		tags.add("all");
		tags.add("lastLoginTime="
				+ DateUtil.formatCompactDate(new Date(System
						.currentTimeMillis())));
		// With no session city, String.format gives "city=null".
		tags.add(String.format("city=%s", UserSession.getInstance()
				.getCity()));
		LoginUtils.setPushAlias(GameApplication.instance, userId, tags);
	}

	/**
	 * Does nothing to the client when none was created; clearing started lets the next
	 * startLocation build a new client.
	 */
	public void stop() {
		if(null!=client)
		client.stop();
		client = null;
		started = false;
	}

}
