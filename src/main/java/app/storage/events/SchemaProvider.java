package app.storage.events;

public final class SchemaProvider implements ed.a_2 {

    public static final class InstanceHolder {
        public static final SchemaProvider INSTANCE = new SchemaProvider();
    }

    /**
     * Supplies the shared x_2.x value on every call; nothing is created per call.
     */
    @Override
    public Object get() {
        return x_2.x;
    }
}
