/*
 * Runnable whose kind picks the work done on target. Kind 0 drains target as a TaskQueue, and kind
 * 1 treats it as a Context and runs a ContextTask for it on a separate thread. The second
 * constructor sets kind to 2.
 */
package app.task;

import android.content.Context;

import background.ContextTask;

import callbacks.Callback;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import work.WorkSource;

public final class TaskRunner implements Runnable {
    public final int kind;
    public final Object target;

    public TaskRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public TaskRunner(WorkSource.Entry entry, Callback callback) {
        this.kind = 2;
        this.target = entry;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                TaskQueue.drain((TaskQueue) target);
                return;
            }
            case 1: {
                android.content.Context context = (android.content.Context) target;
                // A new executor is built on each run. With core size 0, maximum 1 and zero
                // keep-alive, it starts one worker for the task, and that thread ends once the
                // queue is empty.
                new java.util.concurrent.ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new java.util.concurrent.LinkedBlockingQueue()).execute(new ContextTask(context, 0));
                return;
            }
            default: {
                ((WorkSource.Entry) target).getClass();
                throw null;
            }
        }
    }
}
