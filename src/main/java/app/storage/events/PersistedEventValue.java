/*
 * Concrete PersistedEvent that keeps the id, transport context and event in final fields, with
 * equality, hashing and a string form over all three.
 */
package app.storage.events;

import java.util.Objects;

public final class PersistedEventValue extends PersistedEvent {
    public final long id;
    public final a4.r_2 transportContext;
    public final a4.n_2 event;

    /**
     * The id may be any long, including zero or negative values, but a null context or event is
     * rejected with NullPointerException before the object exists.
     */
    public PersistedEventValue(long id, a4.r_2 transportContext, a4.n_2 event) {
        this.id = id;
        Objects.requireNonNull(transportContext, "Null transportContext");
        this.transportContext = transportContext;
        Objects.requireNonNull(event, "Null event");
        this.event = event;
    }

    @Override
    public a4.n_2 getEvent() {
        return this.event;
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public a4.r_2 getTransportContext() {
        return this.transportContext;
    }

    @Override
    public boolean equals(Object obj) {
        // Accepts any PersistedEvent, so an instance from another subclass with the same id,
        // context and event is equal. Context and event are compared with equals, the id with ==.
        return obj == this || ((obj instanceof PersistedEvent) && this.id == ((PersistedEvent) obj).getId() && this.transportContext.equals(((PersistedEvent) obj).getTransportContext()) && this.event.equals(((PersistedEvent) obj).getEvent()));
    }

    @Override
    public int hashCode() {
        long id = this.id;
        // Mixes the id first, then the context, then XORs in the event. The long id is folded to
        // an int by XORing its two halves, so ids differing only by 2^32+1 can collide.
        return this.event.hashCode() ^ ((((((int) (id ^ (id >>> 32))) ^ 1000003) * 1000003) ^ this.transportContext.hashCode()) * 1000003);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PersistedEvent{id=");
        builder.append(this.id);
        builder.append(", transportContext=");
        builder.append(this.transportContext);
        builder.append(", event=");
        builder.append(this.event);
        builder.append("}");
        return builder.toString();
    }
}
