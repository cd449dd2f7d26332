/*
 * Picks a storage root once, when the class loads, and builds the app's directory paths from it.
 * Mounted external storage wins; otherwise the first writable dev_mount entry in vold.fstab is
 * used, otherwise /sdcard.
 */
package com.cyneno.common;

import android.os.Environment;

import java.io.File;

public class AppStorage {
	//本地存储 开始
	/**
	 * apk更新的路径
	 */
	public static final String UPDATE_APK_PATH = "/download/update.apk";
	private static String rootDir = null;
	private static void initRootDir() {
	    if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
	        rootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
	    } else {
	        rootDir = findWritableMountPoint();
	    }
	}

	// first writable mount point listed in vold.fstab, else "/sdcard"
	private static String findWritableMountPoint() {
	    String voldFile = "/etc/vold.fstab";
	    String content = FileUtils.readTextFile(voldFile);
	    String[] seg = content.split(" ");
	    for (int i = 0; i < seg.length; i++) {
	        if (seg[i].contains("dev_mount")) {
	            // The mount point is the second token after the keyword, so "dev_mount sdcard
	            // /mnt/sdcard" gives /mnt/sdcard.
	            String mountPoint = seg[i + 2];
	            File path = new File(mountPoint);
	            if (path.exists() && path.canWrite()) {
	                return path.getAbsolutePath();
	            }
	        }
	    }
	    return "/sdcard";
	}

	static {
	    initRootDir();
	}

	/**
	 * Static initialisers run in textual order, so these paths must stay below the static block;
	 * above it they would start with "null".
	 */
	public static final String CRASH_DIR = rootDir + File.separator + "mireno/crash/";

	/**
	 * 日志文件存放位置。
	 */
	public static final String LOG_DIR = rootDir + File.separator + "mireno/log/";

	/**
	 * 录音在本地保存位置。
	 */
	public static final String QINIU_RECORD_DIR = rootDir + File.separator + "mireno/qiniu/record/";

	public static final String RECORD_DIR = rootDir + File.separator + "mireno/record/";
	//本地存储结束
}
