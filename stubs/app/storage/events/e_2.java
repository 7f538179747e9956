package app.storage.events;

/**
 * Declaration for the merged library pieces (GUIDE case D): DataTransport's EventStoreConfig base under its shrunk name (a: critical-section timeout, b: clean-up age, c: batch size, d: blob size per row, e: storage size; a is the default config). Only the members they use;
 * not rebuilt here.
 */
public abstract class e_2 {
    public static e_2 a;

    public abstract int a();

    public abstract long b();

    public abstract int c();

    public abstract int d();

    public abstract long e();
}
