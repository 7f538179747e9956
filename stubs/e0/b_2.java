package e0;

/**
 * Declaration for the merged library pieces (GUIDE case D): RxJava's Exceptions under a shrunk name (e: throwIfFatal). Only the members they use;
 * not rebuilt here.
 */
public final class b_2 {
    public static void e(Throwable t) {
        if (t instanceof VirtualMachineError) {
            throw (VirtualMachineError) t;
        }
        if (t instanceof LinkageError) {
            throw (LinkageError) t;
        }
    }
}
