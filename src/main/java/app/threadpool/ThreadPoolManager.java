/*
 * Wraps a lazily created ThreadPoolExecutor whose core and maximum sizes are fixed at
 * construction. Every public method first calls ensureExecutor, so tasks can be submitted,
 * executed or removed without any separate start call. Tasks wait in an unbounded FIFO queue,
 * which also lets a still-queued task be taken back out.
 */
package app.threadpool;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    private ThreadPoolExecutor executor;
    private int corePoolSize = 0;
    private int maxPoolSize = 0;

    /**
     * The sizes are checked only when the pool is built; a negative core size, or a maximum below
     * the core, throws IllegalArgumentException on the first task.
     */
    public ThreadPoolManager(int corePoolSize, int maxPoolSize) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
    }

    public void ensureExecutor() {
        if (executor == null || executor.isShutdown() || executor.isTerminated()) {
            // The lock is the class object, so every instance shares it.
            synchronized (ThreadPoolManager.class) {
                TimeUnit unit = TimeUnit.MILLISECONDS;
                BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
                ThreadFactory factory = Executors.defaultThreadFactory();
                RejectedExecutionHandler discardPolicy = new ThreadPoolExecutor.DiscardPolicy();
                // A pool is built only when the field is null; the outer check alone does not
                // create one.
                if (executor == null) {
                    // A keep-alive of 0 with the unbounded queue means tasks queue once
                    // corePoolSize threads are busy. The discard policy drops tasks silently only
                    // when the pool rejects them.
                    executor = new ThreadPoolExecutor(corePoolSize,
                            maxPoolSize,
                            0,
                            unit,
                            queue,
                            factory,
                            discardPolicy);
                }
            }
        }

    }

    //提交任务，任务直接入队，以便之后可以移除
    public void submitTask(Runnable runnable){
        ensureExecutor();
        executor.execute(runnable);
    }

    //execute 提交的任务没有返回值
    public void executeTask(Runnable runnable){
        ensureExecutor();
        executor.execute(runnable);
    }

    //从队列中移除任务
    public void removeTask(Runnable runnable){
        ensureExecutor();
        // Only tasks still waiting in the queue can be removed; a task already running is
        // unaffected.
        executor.remove(runnable);
    }
}
