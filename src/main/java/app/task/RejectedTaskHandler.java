/*
 * Casts a rejected Runnable to DownloadTask and hands it to the TaskExecutor it was built with,
 * not to the pool passed in.
 */
package app.task;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

class RejectedTaskHandler implements RejectedExecutionHandler {

	final TaskExecutor executor;

	RejectedTaskHandler(TaskExecutor taskExecutor) {
		executor = taskExecutor;
	}

	@Override
	public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
		this.executor.execute((DownloadTask) r);
	}

}
