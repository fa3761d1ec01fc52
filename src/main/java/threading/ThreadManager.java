/*
 * Holds one main-thread executor and one cached thread pool for the whole app; runOnMain runs a
 * task at once on the main thread, or posts it there from any other thread.
 */
package threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The app's threads: the main thread and a pool for background work. */
public final class ThreadManager {

    private static final ThreadManager INSTANCE = new ThreadManager();

    private final MainExecutor main = new MainExecutor();
    /**
     * A cached pool makes threads as tasks need them and reuses idle ones, so the number of
     * threads is not bounded here.
     */
    private final ExecutorService io = Executors.newCachedThreadPool();

    public static ThreadManager getInstance() {
        return INSTANCE;
    }

    public MainExecutor main() {
        return main;
    }

    public Executor io() {
        return io;
    }

    public void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            main.execute(runnable);
        }
    }

    /** Runs tasks on the main thread. */
    public static final class MainExecutor implements Executor {
        /**
         * Bound to the main looper, so posted tasks run on the main thread whichever thread posts
         * them.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable runnable) {
            handler.post(runnable);
        }

        public void executeDelayed(Runnable runnable, long delayMillis) {
            handler.postDelayed(runnable, delayMillis);
        }
    }
}
