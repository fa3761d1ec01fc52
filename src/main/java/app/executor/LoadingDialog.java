/*
 * Adapts an Android Handler to ScheduledExecutorService. Plain tasks are posted to the handler's
 * queue. Delayed tasks are posted at an uptime instant, wrapped in a future that can be cancelled
 * and can report its remaining delay. Repeating schedules and every shutdown operation throw
 * UnsupportedOperationException, and the executor always reports itself as running.
 */
package app.executor;

import android.os.Handler;
import android.os.SystemClock;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** ScheduledExecutorService that runs tasks on a Handler's thread; it cannot be shut down. */
public final class LoadingDialog extends AbstractExecutorService implements ScheduledExecutorService {
    private final Handler handler;

    public LoadingDialog(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        // Handler.post returns false when the handler's looper is quitting; that is turned into
        // the rejection that ExecutorService callers expect.
        if (!handler.post(command)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
        // Executors.callable wraps the runnable, so the future's result is null once the task has
        // run.
        return schedule(Executors.callable(command), delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
        // The due time is on the uptime clock that postAtTime uses. The delay is truncated to
        // milliseconds: 1500 microseconds gives 1 ms, and a delay of 2 seconds lands 2000 ms from
        // now.
        long runAt = SystemClock.uptimeMillis() + TimeUnit.MILLISECONDS.convert(delay, unit);
        HandlerFuture<V> future = new HandlerFuture<>(callable, runAt);
        if (!handler.postAtTime(future, runAt)) {
            throw new RejectedExecutionException(handler + " is shutting down");
        }
        return future;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException("scheduleAtFixedRate is not supported on a Handler");
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        throw new UnsupportedOperationException("scheduleWithFixedDelay is not supported on a Handler");
    }

    @Override
    public void shutdown() {
        throw new UnsupportedOperationException("a Handler executor cannot be shut down");
    }

    @Override
    public List<Runnable> shutdownNow() {
        throw new UnsupportedOperationException("a Handler executor cannot be shut down");
    }

    @Override
    public boolean isShutdown() {
        return false;
    }

    @Override
    public boolean isTerminated() {
        return false;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) {
        throw new UnsupportedOperationException("a Handler executor cannot be shut down");
    }

    private final class HandlerFuture<V> extends FutureTask<V> implements ScheduledFuture<V> {
        private final long runAt;

        HandlerFuture(Callable<V> callable, long runAt) {
            super(callable);
            this.runAt = runAt;
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            // Only a future that FutureTask actually cancelled is also taken off the handler's
            // queue, so it no longer waits there until its time.
            boolean cancelled = super.cancel(mayInterruptIfRunning);
            if (cancelled) {
                handler.removeCallbacks(this);
            }
            return cancelled;
        }

        @Override
        public long getDelay(TimeUnit unit) {
            // This goes negative once the due time has passed. For example, 300 ms remaining asked
            // in seconds gives 0, because convert truncates.
            return unit.convert(runAt - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS);
        }

        @Override
        public int compareTo(Delayed other) {
            // Orders futures by their remaining delay in milliseconds, so the earliest due comes
            // first.
            return Long.compare(getDelay(TimeUnit.MILLISECONDS), other.getDelay(TimeUnit.MILLISECONDS));
        }
    }
}
