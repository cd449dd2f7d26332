package com.alipay.apmobilesecuritysdk.g;

import java.util.LinkedList;

// Runs queued tasks one after another on a single worker thread.
public final class b_2
{
    private static b_2 a = new b_2();
    Thread b = null;
    LinkedList<Runnable> c = new LinkedList<Runnable>();

    public static b_2 a()
    {
        return a;
    }

    /**
     * Enqueues the task and starts a worker only when none is running. The worker clears b once
     * the queue drains, so a later call starts a new worker.
     */
    public final synchronized void a(Runnable runnable)
    {
        this.c.add(runnable);
        if (this.b == null)
        {
            this.b = new Thread(new c_2(this));
            this.b.start();
        }
    }
}
