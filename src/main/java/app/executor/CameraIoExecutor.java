/*
 * Runs submitted tasks on a fixed pool of two named threads, so at most two tasks run at once and
 * the rest queue. getInstance builds the single instance lazily with double-checked locking on the
 * volatile field, and execute hands each task to that pool.
 */
package app.executor;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class CameraIoExecutor implements Executor {
    public static volatile  Executor instance;


    public final ExecutorService pool = Executors.newFixedThreadPool(2, new ThreadFactory() {
        public final AtomicInteger counter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable);
            // The counter starts at 0, so threads are named camerax_io_0, camerax_io_1 and so on.
            // Locale.US keeps the digits ASCII whatever the device locale is.
            thread.setName(String.format(Locale.US,"CameraX-camerax_io_%d",counter.getAndIncrement()));
            return thread;
        }
    });

    public static Executor getInstance() {
        if (instance != null) return instance;

        synchronized (CameraIoExecutor.class) {
            if (instance == null) instance = new CameraIoExecutor();
        }
        return instance;
    }

    @Override
    public void  execute(Runnable command) {
        pool.execute(command);
    }
}
