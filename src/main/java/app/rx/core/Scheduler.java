package app.rx.core;

import androidx.annotation.NonNull;

import qc.b_2;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * An Scheduler is an object that can schedule a runnable.
 */
public abstract class Scheduler {

    static {
        // The drift tolerance property is read, its value is not kept.
        TimeUnit.MINUTES.toNanos(Long.getLong("rx3.scheduler.drift-tolerance", 15));
    }


    @NonNull
    public abstract Scheduler.Worker createWorker();


    /**
     * A zero delay counts as an immediate schedule under the Worker contract.
     */
    public b_2 scheduleDirect(@NonNull Runnable run) {
        return schedule(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     *
     * @param runnable the runnable to execute
     * @param delay the time to delay the execution
     * @param unit the time unit
     * @return the scheduled task
     */
    public b_2 schedule(@NonNull Runnable runnable, long delay, @NonNull TimeUnit unit) {
        // Every call creates its own worker, which the wrapping task releases after it runs.
        final Scheduler.Worker w = createWorker();

        final Runnable run = Objects.requireNonNull(runnable, "run is null");

        ScheduledRunnable task = new ScheduledRunnable(run, w);

        // The wrapper is scheduled rather than the bare runnable, so cleanup runs after the work
        // and the returned handle covers both.
        w.scheduleDelayed(task, delay, unit);

        return task;
    }


    public static abstract class Worker implements b_2 {

        /**
         * Returns the 'current time' of the Worker, based on
         * {@link System#currentTimeMillis()}.
         *
         * @param unit the output time unit
         * @return the 'current time' of the Worker
         */
        public long now(TimeUnit unit) {
            // TimeUnit.convert truncates toward the coarser unit, for example 1,999 ms in SECONDS
            // gives 1.
            return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }


        public b_2 scheduleNow(@NonNull Runnable run) {
            return scheduleDelayed(run, 0L, TimeUnit.NANOSECONDS);
        }

        /**
         * Schedules an Runnable for execution at some point in the future specified by a time delay
         * relative to the current time.
         * <p>
         * Note to implementors: non positive {@code delayTime} should be regarded as non-delayed schedule, i.e.,
         * as if the {@link #scheduleNow(Runnable)} was called.
         *
         * @param run       Runnable to schedule
         * @param delayTime   time delay for the execution of the runnable
         * @param unit       time unit of the delay time
         * @return a Disposable to be able to unsubscribe the action (cancel it if not executed)
         */
        @NonNull
        public abstract b_2 scheduleDelayed(@NonNull Runnable run, long delayTime, @NonNull TimeUnit unit);

    }

    public static final class ScheduledRunnable implements b_2, Runnable {

        public final Runnable delegate;

        public final Scheduler.Worker worker;

        public Thread runnerThread;

            /**
         * Creates a ScheduledRunnable by wrapping the Runnable and setting up the
         * outer worker as well.
         *
         * @param run    runnable to schedule
         * @param worker outer worker enclosing this task
         */
        public ScheduledRunnable(Runnable run, Scheduler.Worker worker) {
            this.delegate = run;
            this.worker = worker;
        }


        /**
         * On the task's own thread with an ad.d_2 worker, this sets v and calls shutdown on u only
         * when v was false, then returns. On any other thread or worker type it delegates to
         * worker.c().
         */
        @Override
        public void c() {
            if (runnerThread == Thread.currentThread() && worker instanceof ad.d_2) {
                ad.d_2 exec = (ad.d_2) worker;
                if (!exec.v) {
                    exec.v = true;
                    exec.u.shutdown();
                }
                return;
            }
            worker.c();
        }

        @Override
        public void run() {
            // This must be set before the delegate runs so that the c() call in finally sees the
            // runner thread.
            runnerThread = Thread.currentThread();
            try {
                delegate.run();

            } finally {
                // This runs even when the delegate throws. runnerThread is still set at this point
                // and is cleared only afterwards.
                c();

                runnerThread = null;
            }
        }
    }

}
