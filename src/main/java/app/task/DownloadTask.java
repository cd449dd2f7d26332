/*
 * Downloads a URL to a file path on whatever thread runs it. Progress and the final status travel
 * as messages to a DownloadHandler on the main looper, which calls the listener. cancel sets a
 * volatile flag that the read loop checks. Each caught exception type maps to one DownloadStatus
 * code, and that code plus the exception message form the result.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.cyneno.common.AndroidUtil;
import com.cyneno.common.FileUtils;
import com.cyneno.common.LogUtils;
import com.cyneno.common.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;

public class DownloadTask implements Runnable {
	private static final int TIMEOUT_MS = 20000;
	private static final int BUFFER_SIZE = 2 * 1024;
	private static final String TAG = "DownloadTask";
	static final int MSG_FINISHED = 1;
	static final int MSG_PROGRESS = 2;
	private String url;
	private String path;
	DownloadListener listener;
	private volatile boolean cancelled = false;
	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread whichever thread runs
	 * the task.
	 */
	Handler handler = new DownloadHandler(this, Looper.getMainLooper());

	public DownloadTask(String url, String path) {
		this.url = url;
		this.path = path;
	}

	public void setListener(DownloadListener listener) {
		this.listener = listener;
	}

	public void cancel() {
		cancelled = true;
	}

	@Override
	public void run() {
		int status = DownloadStatus.SUCCESS;
		Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
		String message = null;
		// An empty or null URL finishes at once with SUCCESS and a null message, without touching
		// any file.
		if (StringUtil.isEmptyOrNull(url)) {
			sendFinished(status, message);
			return;
		}

		File destFile = new File(path);
		HttpURLConnection connection = null;
		InputStream is = null;
		FileOutputStream os = null;
		int count = 0;
		int total = 0;
		File tempFile = null;
		try {
			connection = (HttpURLConnection) new URL(url).openConnection();
			// Both limits are 20 seconds, applied to connecting and to each read separately; going
			// past one raises SocketTimeoutException, which yields ERROR_TIMEOUT.
			connection.setConnectTimeout(TIMEOUT_MS);
			connection.setReadTimeout(TIMEOUT_MS);
			connection.connect();
			is = connection.getInputStream();

			destFile.getParentFile().mkdirs();
			// The old destination is removed before any bytes arrive, so a failed or cancelled run
			// leaves no file at path.
			FileUtils.deleteRecursively(destFile.getAbsolutePath());

			// Download into a temp file; it is copied to the destination
			// only on success.
			String tempFileName = destFile.getAbsolutePath() + ".temp";
			tempFile = new File(tempFileName);
			os = new FileOutputStream(tempFile);

			// getContentLength returns -1 when the length is unknown, and progress then stays 0.
			long fileLength = connection.getContentLength();
			byte[] buffer = new byte[BUFFER_SIZE];
			while ((count = is.read(buffer)) > 0) {
				// Checked after each read, so the chunk just read is never written.
				if (cancelled)
					break;
				total += count;
				os.write(buffer, 0, count);
				int progress = 0;
				if (fileLength > 0) {
					// The multiply is done in long so large totals don't overflow int; for
					// example, 1024 of 4096 bytes gives 25.
					progress = (int) (total * 100L / fileLength);
				}
				LogUtils.logVerbose(TAG, "downloading..." + progress + "%");
				// One message is sent per chunk of up to 2 KB.
				sendProgress(progress);
			}
			if (cancelled) {
				status = DownloadStatus.CANCELLED;
			}

		} catch (MalformedURLException e) {
			message = e.getMessage();
			e.printStackTrace();
			status = DownloadStatus.ERROR_MALFORMED_URL;
		} catch (SocketTimeoutException e) {
			message = e.getMessage();
			e.printStackTrace();
			status = DownloadStatus.ERROR_TIMEOUT;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			message = e.getMessage();
			status = DownloadStatus.ERROR_FILE_NOT_FOUND;
		} catch (Exception e) {
			message = e.getMessage();
			e.printStackTrace();
			status = DownloadStatus.ERROR_UNKNOWN;
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			AndroidUtil.closeQuietly(is);
			AndroidUtil.closeQuietly(os);
		}

		// tempFile is null when the failure came before it was named, so there is nothing to copy
		// or delete. Otherwise the temp file is removed whatever the status.
		if (tempFile != null) {
			if (status == DownloadStatus.SUCCESS) {
				FileUtils.copyFile(tempFile, destFile);
			}
			FileUtils.deleteRecursively(tempFile.getAbsolutePath());
		}

		sendFinished(status, message);

	}

	/**
	 * Called on the main thread by DownloadHandler; without a listener nothing happens.
	 */
	final void notifyResult(int status, String errorMsg) {
		if (listener != null) {
			if (status == DownloadStatus.SUCCESS) {
				listener.onSuccess();
			} else {
				listener.onFailure(status, errorMsg);
			}
		}
	}

	private void sendFinished(int status, String message) {
		Message msg = handler.obtainMessage(MSG_FINISHED);
		msg.arg1 = status;
		msg.obj = message;
		handler.sendMessage(msg);
	}

	private void sendProgress(int progress) {
		Message msg = handler.obtainMessage(MSG_PROGRESS);
		msg.arg1 = progress;
		handler.sendMessage(msg);
	}
}
