package app.function;

import app.transform.Transformation;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a library's identity transform; only the
 * members they use.
 */
public final class Functions {
    public static Transformation.Transform IDENTITY;
}
