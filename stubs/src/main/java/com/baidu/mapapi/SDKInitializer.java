/*
 * Stand-in for the Baidu map SDK's SDKInitializer, which no registry serves. The map stand-in
 * (EaseBaiduMapActivity) draws no map, so there is nothing to set up.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    public static void initialize(Context context) {
    }
}
