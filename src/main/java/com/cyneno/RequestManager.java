package com.cyneno;

import app.threadpool.ThreadPoolManager;

/**
 * Runs every request task on a worker thread; the task hands its answer to its callback.
 */
public class RequestManager {

    private static final int POOL_SIZE = 5;

    private static RequestManager instance;

    private final ThreadPoolManager pool = new ThreadPoolManager(POOL_SIZE, POOL_SIZE);

    private RequestManager() {
    }

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    public void execute(IHttpTask task) {
        if (task != null) {
            pool.executeTask(task);
        }
    }
}
