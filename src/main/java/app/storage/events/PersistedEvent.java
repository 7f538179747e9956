/*
 * AutoValue abstract value that pairs an event with its numeric id and transport context.
 */
package app.storage.events;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PersistedEvent {
    public abstract a4.n_2 getEvent();

    public abstract long getId();

    public abstract a4.r_2 getTransportContext();
}
