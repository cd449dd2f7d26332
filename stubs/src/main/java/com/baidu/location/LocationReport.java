/*
 * Part of the Baidu location stand-in (see LocationClient): hands one fix to one listener on the
 * main looper.
 */
package com.baidu.location;

final class LocationReport implements Runnable {
    final LocationClient client;
    final BDLocationListener listener;
    final BDLocation location;

    LocationReport(LocationClient client, BDLocationListener listener, BDLocation location) {
        this.client = client;
        this.listener = listener;
        this.location = location;
    }

    @Override
    public void run() {
        if (client.isReporting()) {
            listener.onReceiveLocation(location);
        }
    }
}
