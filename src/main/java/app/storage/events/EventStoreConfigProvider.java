/*
 * Supplies the static config held in e_2.a through Provider and throws NullPointerException if
 * that field is null. InstanceHolder creates one shared instance the first time it is used.
 */
package app.storage.events;

import java.util.Objects;

import javax.inject.Provider;

public final class EventStoreConfigProvider implements Provider {

    public static final class InstanceHolder {
        public static final EventStoreConfigProvider INSTANCE = new EventStoreConfigProvider();
    }

    @Override
    public Object get() {
        e_2 config = e_2.a;
        Objects.requireNonNull(config, "Cannot return null from a non-@Nullable @Provides method");
        return config;
    }
}
