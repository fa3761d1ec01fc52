/*
 * Lazily builds one process-wide ScheduledExecutorService: a LoadingDialog bound to a main-looper
 * Handler, guarded by double-checked locking.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class MainThreadScheduler {
   public static    volatile ScheduledExecutorService  instance;

    public static   ScheduledExecutorService getInstance() {
        if (instance != null) {
            return instance;
        } else {
            synchronized (MainThreadScheduler.class) {
                 // Re-checked under the lock so two threads that both saw null still create only
                 // one instance.
                 if (instance == null) {
                     instance = new LoadingDialog(new Handler(Looper.getMainLooper()));
                }
                return instance;
            }
        }
    }
}
