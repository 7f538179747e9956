package d9;

/**
 * Declaration for the merged library pieces (GUIDE case D): a shrunk Runnable that runs a success listener of a task. Only the members they use;
 * not rebuilt here.
 */
public class l_2 implements Runnable {
    public l_2(Object dispatcher, Object task) {
    }

    @Override
    public void run() {
    }
}
