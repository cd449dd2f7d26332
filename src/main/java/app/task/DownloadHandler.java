/*
 * Runs on the looper it is given, the main one in DownloadTask, and turns task messages into
 * listener calls. A finish message goes to notifyResult with its status and text, and a progress
 * message goes to onProgress. Other codes are ignored.
 */
package app.task;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class DownloadHandler extends Handler {

	final DownloadTask task;

	DownloadHandler(DownloadTask task, Looper looper) {
		super(looper);
		this.task = task;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case DownloadTask.MSG_FINISHED:
			task.notifyResult(msg.arg1, (String) msg.obj);
			break;
		case DownloadTask.MSG_PROGRESS:
			if (task.listener != null) {
				task.listener.onProgress(msg.arg1);
			}
			break;
		}
	}

}
