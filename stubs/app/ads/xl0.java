package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): an AdMob internal under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class xl0 implements Runnable {
    public xl0(r31 source, long startTime) {
    }

    @Override
    public void run() {
    }
}
