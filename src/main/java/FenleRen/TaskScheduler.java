package FenleRen;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs a Callable in the background and hands its result, or whatever it threw, to a handler as
 * one message.
 */
public final class TaskScheduler {
    private static TaskScheduler instance;
    private static Executor defaultExecutor;

    /**
     * VideoApplication.onCreate assigns the application's pool here. Until then the default
     * executor runs the tasks.
     */
    public Executor executor;
    /**
     * Set by VideoApplication once the executor has been assigned.
     */
    public boolean initialized;

    private TaskScheduler() {
    }

    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    /**
     * A cached pool, built on first use and shared by every caller.
     */
    public static synchronized Executor getDefaultExecutor() {
        if (defaultExecutor == null) {
            defaultExecutor = Executors.newCachedThreadPool(new NamedThreadFactory("task scheduler"));
        }
        return defaultExecutor;
    }

    /**
     * Runs the callable on the executor. When handler is not null it then receives a message with
     * the given what, whose obj is the callable's result, or the Throwable it threw. With a null
     * handler the result is dropped.
     */
    public final void submit(final Handler handler, final Callable callable, final int what) {
        Executor runner = this.executor != null ? this.executor : getDefaultExecutor();
        runner.execute(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = callable.call();
                } catch (Throwable t) {
                    result = t;
                }
                if (handler != null) {
                    Message message = Message.obtain(handler, what, result);
                    handler.sendMessage(message);
                }
            }
        });
    }
}
