/*
 * Installs itself as the process-wide default uncaught-exception handler. On a crash it writes the
 * time, app version, OS and device details and the stack trace to a text file in the crash
 * directory. It then hands the crash to the earlier Umeng handler if init kept one, waits, and
 * kills the process. init must run once before any crash, because writeDeviceInfo and the kill
 * step read the stored context.
 */
package com.cyneno.umeng;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.cyneno.common.AppStorage;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;


/**
 * 全局未捕获异常处理
 * 
 * 将异常信息保存到SDCard，并结束进程
 */
@SuppressWarnings("unused")
public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private static final String TAG = "CrashHandler";
	private static final boolean DUMP_ENABLED = true;  //出错日志保存到SDCard
	private static final String CRASH_PREFIX = "crash";
	private static final String FILE_SUFFIX = ".txt";
	private static final String CRASH_DIR = AppStorage.CRASH_DIR;
	/**
	 * Created eagerly at class load, so getInstance never returns null.
	 */
	private static CrashHandler INSTANCE = new CrashHandler();
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashHandler() {
	}

	public static CrashHandler getInstance() {
		return INSTANCE;
	}

	public void init(Context context) {

		Thread.UncaughtExceptionHandler defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
		Log.d(TAG, "defaultCrashHandler................" + defaultCrashHandler);
		// The previous default handler is kept for chaining only when it is Umeng's crash handler; any other
		// earlier handler is dropped.
		if (defaultCrashHandler != null && defaultCrashHandler instanceof com.umeng.analytics.pro.k) {
			defaultHandler = defaultCrashHandler;
		}
		Thread.setDefaultUncaughtExceptionHandler(this);

		// Only the application context is stored, not the one passed in.
		this.context = context.getApplicationContext();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
		try {
			Log.d(TAG, "uncaughtException.........");

			if (DUMP_ENABLED) {
				dumpCrash(ex);
			}

			// The chained Umeng handler sees the crash only after the file has been written.
			if(defaultHandler != null){
				defaultHandler.uncaughtException(thread, ex);
			}

			try {
				// Waits 3000 ms before the kill below; an interrupt or any other exception just
				// ends the wait early.
				Thread.sleep(3000);
			} catch (Exception e) {
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		ex.printStackTrace();

		// Lets the analytics agent save its data before the process is killed.
		MobclickAgent.onKillProcess(context);

		android.os.Process.killProcess(android.os.Process.myPid());

		// Reached only if killProcess has not already ended the process.
		System.exit(10);
	}

	private void dumpCrash(Throwable ex) throws IOException {
		// Without mounted external storage nothing is written, and uncaughtException still goes on
		// to chaining and the kill.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Log.w(TAG, "sdcard unmounted,skip dump exception");
			return;
		}

		long current = System.currentTimeMillis();
		// File names follow crash<yyyy-MM-dd-HH-mm-ss>.txt, so two crashes in the same second
		// write the same name, and FileWriter truncates the earlier file.
		String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").
		format(new Date(current));

		File file = new File(CRASH_DIR, CRASH_PREFIX + time + FILE_SUFFIX);

		// If the directory still cannot be created, opening the writer throws, and the catch below
		// logs the failure.
		file.getParentFile().mkdirs();
		try {
			PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(file)));
			pw.println(time);
			writeDeviceInfo(pw);
			pw.println();
			ex.printStackTrace(pw);
			pw.close();
		} catch (Exception e) {
			e.printStackTrace();
			Log.e(TAG, "dump crash info failed");
		}

	}

	private void writeDeviceInfo(PrintWriter pw) throws PackageManager.NameNotFoundException {
		// Depends on init having set context; a NameNotFoundException propagates to dumpCrash's
		// catch, which ends the dump.
		PackageManager pm = context.getPackageManager();
		PackageInfo pi = pm.getPackageInfo(context.getPackageName(),
				PackageManager.GET_ACTIVITIES);
		pw.print("App Version: ");
		pw.print(pi.versionName);
		pw.print('_');
		pw.println(pi.versionCode);

		pw.print("OS Version: ");
		pw.print(Build.VERSION.RELEASE);
		pw.print("_");
		pw.println(Build.VERSION.SDK_INT);

		pw.print("Vendor: ");
		pw.println(Build.MANUFACTURER);

		pw.print("Model: ");
		pw.println(Build.MODEL);

		pw.print("CPU ABI: ");
		pw.println(Build.CPU_ABI);

	}

	private void reportError(Throwable ex) {
		MobclickAgent.reportError(context, ex);
	}
}
