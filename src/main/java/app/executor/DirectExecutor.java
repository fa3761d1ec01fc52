/*
 * Runs each task synchronously on the calling thread. The single shared instance is created
 * lazily, with double-checked locking on the volatile field.
 */
package app.executor;

import java.util.concurrent.Executor;

/**
 * 调用者线程来执行
 */
public final class DirectExecutor implements Executor {
    public static volatile DirectExecutor instance;

    @Override
    public void execute(Runnable command) {
        command.run();
    }

    public static Executor getInstance() {
        if (instance != null) return instance;

        synchronized (DirectExecutor.class) {
            if (instance == null) instance = new DirectExecutor();
        }
        return instance;
    }
}
