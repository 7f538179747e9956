/*
 * Contract for scheduling a task at a time and cancelling.
 */
package app.ads;

public interface AdTaskScheduler {
    ScheduledResult schedule(SchedulerTask task, long runAt);

    void cancel();
}
