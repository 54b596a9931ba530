/*
 * Runs submitted tasks one at a time, in submission order, on the delegate executor; execute wraps
 * and queues each task and starts one only when none is active.
 */
package app.ads;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

import work.WorkTaskRunnable;

public final class SerialExecutor implements Executor {
    /**
     * Task last handed to the delegate, or null when the queue ran empty; execute reads it to
     * decide whether to start the next one.
     */
    public volatile Runnable active;
    public final Executor delegate;
    public final ArrayDeque<Runnable> tasks;
    public final Object lock;

    public SerialExecutor(Executor executor) {
        this.delegate = executor;
        this.tasks = new ArrayDeque<>();
        this.lock = new Object();
    }

    public final boolean hasPendingTasks() {
        boolean pending;
        synchronized (this.lock) {
            pending = !this.tasks.isEmpty();
        }
        return pending;
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable poll = this.tasks.poll();
            // An empty queue sets active to null, so the next execute starts its task at once.
            this.active = poll;
            if (poll != null) {
                this.delegate.execute(poll);
            }
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            // The wrapper is built with this executor, and the lock is held while queueing and
            // checking active.
            this.tasks.add(new WorkTaskRunnable(this, runnable, 9));
            if (this.active == null) {
                scheduleNext();
            }
        }
    }
}
