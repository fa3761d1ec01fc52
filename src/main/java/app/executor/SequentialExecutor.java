/*
 * Serializes tasks over another executor. Tasks wait in a queue, and at most one drain task is
 * with the delegate at a time; it runs queued tasks in arrival order until the queue is empty. The
 * queue's lock guards both the queue and the draining flag.
 */
package app.executor;

import com.app.util.MLog;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/** Runs the tasks one at a time, in the order given, on a delegate executor. */
public final class SequentialExecutor implements Executor {
    private final Executor delegate;
    private final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    private boolean draining;

    public SequentialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        synchronized (queue) {
            queue.add(command);
            if (draining) {
                return;
            }
            // Only a caller that finds no drain running submits one; later callers just enqueue.
            draining = true;
        }
        try {
            delegate.execute(this::drain);
        } catch (RuntimeException e) {
            synchronized (queue) {
                // If the delegate refuses the drain, the command is taken back and the flag is
                // cleared, so the next execute tries again.
                queue.remove(command);
                draining = false;
            }
            throw e;
        }
    }

    private void drain() {
        while (true) {
            Runnable next;
            synchronized (queue) {
                next = queue.poll();
                if (next == null) {
                    // The flag is cleared under the same lock as the empty poll. A concurrent
                    // execute therefore either has its task taken by this loop or starts a new
                    // drain.
                    draining = false;
                    return;
                }
            }
            try {
                next.run();
            } catch (RuntimeException e) {
                // A failing task is logged and the loop goes on, so one exception neither stops
                // later tasks nor leaves draining set.
                MLog.e("SequentialExecutor", "task failed: " + e);
            }
        }
    }
}
