/*
 * Process-wide executor with one worker. Tasks run one at a time in submission order, and up to 20
 * can wait in the queue. When the queue is full, the submitting thread runs the task itself. The
 * worker exits after 20 seconds idle and is replaced on the next task.
 */
package app.task;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
	private static final int maxPoolSize = 1;
	private static final int corePoolSize = 0;
	private static TaskExecutor instance = new TaskExecutor();
	private ExecutorService executor = null;

	private TaskExecutor() {
		this.configureExecutor();
	}

	public static TaskExecutor getInstance() {
		return instance;
	}

	private void configureExecutor() {
		executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 20000,
				TimeUnit.MILLISECONDS, new ArrayBlockingQueue<Runnable>(20),
				new ThreadPoolExecutor.CallerRunsPolicy());
	}

	private RejectedExecutionHandler createRejectionHandler() {
		return new RejectedTaskHandler(this);
	}

	public void execute(DownloadTask task) {
		if (executor != null)
			executor.submit(task);
	}
	
	public void shutdown(){
		// The pool is never rebuilt. After shutdown, CallerRunsPolicy discards new tasks, so later
		// execute calls do nothing for the rest of the process.
		executor.shutdown();
	}
}
