/*
 * Provider whose get() returns the static value x_2.x; InstanceHolder keeps one shared instance.
 */
package app.storage.events;

import javax.inject.Provider;

public final class SchemaProvider implements Provider {

    public static final class InstanceHolder {
        public static final SchemaProvider INSTANCE = new SchemaProvider();
    }

    @Override
    public Object get() {
        return x_2.x;
    }
}
