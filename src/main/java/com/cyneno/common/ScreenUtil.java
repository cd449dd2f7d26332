/*
 * Caches the screen size, density and a device id string in static fields, filled from the Context
 * passed to init. Each getter refreshes all the fields when its own value is still unset (0 or
 * empty), which works only after init has stored a context. Status bar and navigation bar heights
 * are passed straight through to AndroidUtil.
 */
package com.cyneno.common;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    private static int screenWidth = 0;
    private static int screenHeight = 0;
    /**
     * Density starts at 3.0, not 0, so getDensity never triggers a refresh and returns 3.0 until
     * init runs.
     */
    private static float density = 3.0f;
    private static String systemInfo;
    private static Context context;
    public static final byte DEFAULT_TYPE=2;
    public static void init(Context c) {
        context = c;
        refreshMetrics();
    }

    private static void refreshMetrics() {
        // Without a context every field keeps its current value, so the size getters keep
        // returning 0.
        if (context != null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            density = dm.density;
            screenWidth = dm.widthPixels;
            screenHeight = dm.heightPixels;
            systemInfo=AndroidUtil.getDeviceId2(context);
        }
    }

    public static int getScreenHeight() {
        if (screenHeight == 0) {
            refreshMetrics();
        }
        return screenHeight;
    }

    public static float getDensity() {
        if (density == 0) {
            refreshMetrics();
        }
        return density;
    }

    public static int getScreenWidth() {
        if (screenWidth == 0) {
            refreshMetrics();
        }
        return screenWidth;
    }
    public static String getSystemInfo(){
    	// Only the id string is fetched again here; the metrics are left as they are.
    	if(StringUtil.isEmptyOrNull(systemInfo)){
    		systemInfo=AndroidUtil.getDeviceId2(context);
    	}
    	return systemInfo;
    }
    
    public static int getStatusBarHeight(Activity activity){
    	return AndroidUtil.getStatusBarHeight(activity);
    }
    
    public static int getNavigationBarHeight(Activity activity){
    	return AndroidUtil.getNavigationBarHeight(activity);
    }
}
