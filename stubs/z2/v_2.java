package z2;

/**
 * Declaration for the merged library pieces (GUIDE case D): Glide's Resource under its shrunk name (b: size, c: resource class, a: recycle). Only the members they use;
 * not rebuilt here.
 */
public interface v_2<Z> {
    int b();

    Class<Z> c();

    Object get();

    void a();
}
