package p6;

/**
 * Declaration for the merged library pieces (GUIDE case D): a shrunk two-argument Runnable (a failure listener of a task, a future listener). Only the members they use;
 * not rebuilt here.
 */
public class c_2 implements Runnable {
    public c_2(Object first, Object second) {
    }

    @Override
    public void run() {
    }
}
