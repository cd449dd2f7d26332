package com.cyneno.common;

import android.os.Environment;

/**
 * Does nothing unless external storage is mounted; str names the thread and str2 is the log file
 * path.
 */
class ExternalCacheThread extends Thread {
	final LogcatWriter cacheManager;
	final String path;

	ExternalCacheThread(LogcatWriter cacheManager2, String str, String str2) {
		super(str);
		cacheManager = cacheManager2;
		path = str2;
	}

	@Override
	public void run() {
		if (Environment.getExternalStorageState().equals("mounted")) {
			cacheManager.openLogFile(path);
			cacheManager.stopped = false;
			cacheManager.readLogcat();
		}
	}
}
