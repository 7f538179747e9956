package te;

import java.io.IOException;

/**
 * Declaration for the merged library pieces (GUIDE case D): Retrofit's Call under its shrunk name (q_4: clone, e: execute). Only the members they use;
 * not rebuilt here.
 */
public interface b_2<T> {
    b_2<T> q_4();

    z_2<T> e() throws IOException;

    void cancel();
}
