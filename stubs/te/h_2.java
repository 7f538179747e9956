package te;

/**
 * Declaration for the merged library pieces (GUIDE case D): Retrofit's HttpException under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class h_2 extends RuntimeException {
    public final z_2<?> response;

    public h_2(z_2<?> response) {
        this.response = response;
    }
}
