package y6;

import java.util.concurrent.Executor;

/**
 * Declaration for the merged library pieces (GUIDE case D): the Tasks library's thread-pool executor under its shrunk name. Only the members they use;
 * not rebuilt here.
 */
public class n_2 implements Executor {
    public n_2(int threads) {
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
