package FenleRen;

import java.util.concurrent.Executor;

/**
 * Carries the background executor that VideoApplication hands to TaskScheduler.
 */
public final class ExecutorConfig {
    public Executor executor;
}
