package com.cyneno.common;

import android.os.Environment;

/**
 * Does nothing unless external storage is mounted; threadName names the thread and logPath is the
 * log file path.
 */
class ExternalCacheThread extends Thread {
	final LogcatWriter writer;
	final String path;

	ExternalCacheThread(LogcatWriter writer, String threadName, String logPath) {
		super(threadName);
		this.writer = writer;
		path = logPath;
	}

	@Override
	public void run() {
		if (Environment.getExternalStorageState().equals("mounted")) {
			writer.openLogFile(path);
			writer.stopped = false;
			writer.readLogcat();
		}
	}
}
