package logging;

/**
 * Declaration for the merged library pieces (GUIDE case D): the split-install library's tagged logger. Only the members they use;
 * not rebuilt here.
 */
public class Logger {
    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }
}
