/*
 * Static entry point that hands out the app's executors. The default executor comes from
 * ThreadManager io, and the camera, direct and main-thread ones are shared singletons. The
 * Handler-backed scheduler and the sequential executor are built fresh on every call.
 */
package app.executor;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

import threading.ThreadManager;

/**
 * 各类 Executor 的获取入口
 */
public final class ExecutorsKt {
    public static   Executor defaultExecutor() {
        return ThreadManager.getInstance().io();
    }

    /**
     * Creates a new LoadingDialog on every call, unlike mainScheduler, which reuses one bound to
     * the main looper.
     */
    public static   ScheduledExecutorService scheduledExecutor(Handler handler) {
            return new LoadingDialog(handler);

    }

    public static Executor cameraExecutor() {
            return CameraIoExecutor.getInstance();

    }

    public static Executor directExecutor() {
            return DirectExecutor.getInstance();

    }


    public static Executor sequentialExecutor(  Executor delegateExecutor) {
            // Wraps the delegate in a new SequentialExecutor each time, so two calls never share
            // an instance.
            return new SequentialExecutor(delegateExecutor);

    }

    public static ScheduledExecutorService mainScheduler() {
     return MainThreadScheduler.getInstance();
    }
}
