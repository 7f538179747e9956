package je;

/**
 * Declaration for the merged library pieces (GUIDE case D): Kotlin's parameter null check under its
 * shrunk name; f(value, name) throws when value is null.
 */
public final class w_2 {
    public static void f(Object value, String name) {
        if (value == null)
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
    }
}
