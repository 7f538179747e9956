/*
 * Value object pairing a field name with a map of properties keyed by Class, with equality and
 * hashing taken over both.
 */
package app.descriptor;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    
    public final String name;
    /**
     * Stored as passed, not copied, so later changes to the caller's map change equals and
     * hashCode.
     */
    public final Map<Class<?>, Object> properties;

    public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Uses the shared empty map; of("id") equals new FieldDescriptor("id", new HashMap<>())
     * because map equality ignores the map class.
     */
    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FieldDescriptor)) {
            return false;
        }

        FieldDescriptor descriptor = (FieldDescriptor) obj;
        // Requires a non-null name, since both this and hashCode call methods on it.
        return name.equals(descriptor.name) &&
                properties.equals(descriptor.properties);
    }

    @Override
    public int hashCode() {
        int result = name.hashCode();
        result = 31 * result + properties.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints only the property values, not their Class keys.
        return "FieldDescriptor{" +
                "name=" + name +
                ", properties=" + properties.values() +
                '}';
    }
}
