package app.ads;

/**
 * Declaration for the merged library pieces (GUIDE case D): a shrunk Runnable that runs a completion listener of a task. Only the members they use;
 * not rebuilt here.
 */
public class q8_2 implements Runnable {
    public q8_2(Object dispatcher, Object task) {
    }

    @Override
    public void run() {
    }
}
