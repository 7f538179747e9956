/*
 * Two shared executors: MAIN_THREAD, and THREAD_POOL_EXECUTOR built by n_2 with the argument 4.
 */
package tasks;

import java.util.concurrent.Executor;

import y6.n_2;

public final class TaskExecutors {
    public static final Executor MAIN_THREAD = new MainThreadExecutor();
    public static final Executor THREAD_POOL_EXECUTOR = new n_2(4);
}
