package te;

/**
 * Declaration for the merged library pieces (GUIDE case D): Retrofit's Response under its shrunk name (a: isSuccessful, b: the body). Only the members they use;
 * not rebuilt here.
 */
public abstract class z_2<T> {
    public T b;

    public abstract boolean a();
}
