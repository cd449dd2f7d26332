/*
 * Copies the package's version code and name into static fields, and init must run first, or the
 * fields stay 0 and null.
 */
package com.cyneno.common;

import android.content.Context;
import android.content.pm.PackageInfo;

public class AppVersion {
    public static int versionCode;
    public static String versionName;
    public static void init(Context context) {
        versionCode = readVersionCode(context);
        versionName = readVersionName(context);
    }

    private static int readVersionCode(Context context) {
        // -1 is returned when the package lookup throws.
        int code = -1;
        try {
            String pname = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pname, 0);
            code = pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return code;
    }

    private static String readVersionName(Context context) {
        // An empty string is returned when the lookup fails or the name is null or empty.
        String version = "";
        try {
            String pname = context.getPackageName();
            PackageInfo pi = context.getPackageManager().getPackageInfo(pname, 0);
            if (pi != null && pi.versionName != null && pi.versionName.length() > 0) {
                version = pi.versionName;
            }
        } catch (Exception e) {
        }
        return version;
    }
}
