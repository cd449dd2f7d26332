/*
 * Stand-in for the Baidu location SDK's LocationClient, which no registry serves. A plain
 * location device: on start() and requestLocation() it reports the latitude, longitude and city
 * set in the public statics below to each registered listener, on the main looper.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    /** Where the device is. Double.MIN_VALUE (the default) means it has no fix. */
    public static volatile double latitude = Double.MIN_VALUE;
    public static volatile double longitude = Double.MIN_VALUE;
    /** The city the device reports. */
    public static volatile String city;

    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        report();
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports the location again; only while started. */
    public void requestLocation() {
        if (started) {
            report();
        }
    }

    private void report() {
        BDLocation location = new BDLocation(latitude, longitude, city);
        Handler handler = new Handler(Looper.getMainLooper());
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            handler.post(new LocationReport(this, listener, location));
        }
    }

    /** The fix reaches a listener only if the client is still started when the report runs. */
    boolean isReporting() {
        return started;
    }
}
