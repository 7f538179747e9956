package ad;

import app.rx.core.Scheduler;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's new-thread worker under its shrunk name (v: disposed, u: its executor). Only the members they use;
 * not rebuilt here.
 */
public abstract class d_2 extends Scheduler.Worker {
    public volatile boolean v;
    public ScheduledExecutorService u;
}
