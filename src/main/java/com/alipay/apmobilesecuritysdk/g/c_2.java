package com.alipay.apmobilesecuritysdk.g;

import android.os.Process;

final class c_2
    implements Runnable
{
    final b_2 a;

    c_2(b_2 queue)
    {
        this.a = queue;
    }

    @Override
    public final void run()
    {
        try
        {
            // Priority 0 is the default thread priority.
            Process.setThreadPriority(0);
            // Drains until empty, then clears b under the queue's lock, so a task enqueued meanwhile
            // is either taken here or starts a new worker. If a task throws, the loop ends and the
            // remaining tasks wait for the next enqueue.
            while (true)
            {
                Runnable task;
                synchronized (this.a)
                {
                    if (this.a.c.isEmpty())
                    {
                        this.a.b = null;
                        return;
                    }
                    task = (Runnable)this.a.c.pollFirst();
                }
                if (task != null)
                    task.run();
            }
        }
        catch (Exception e)
        {
            synchronized (this.a)
            {
                this.a.b = null;
            }
        }
    }
}
