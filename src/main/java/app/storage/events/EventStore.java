/*
 * Declares storage for a4.n_2 events keyed by a4.r_2 context: persisting them, loading and
 * deleting batches, recording failures, listing contexts, and reading or recording each context's
 * next call time.
 */
package app.storage.events;

import java.io.Closeable;

/**
 * Storage layer for event data; closeable to release its resources.
 */
public interface EventStore extends Closeable {
    void recordNextCallTime(a4.r_2 context, long timestamp);

    void deleteEvents(Iterable<PersistedEvent> persistedEvents);

    Iterable<PersistedEvent> loadBatch(a4.r_2 context);

    int getMaxRows();

    void recordFailures(Iterable<PersistedEvent> persistedEvents);

    PersistedEvent persist(a4.r_2 context, a4.n_2 event);

    Iterable<a4.r_2> loadActiveContexts();

    boolean hasEvents(a4.r_2 context);

    long getNextCallTime(a4.r_2 context);
}
