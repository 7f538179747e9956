package aa;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for Crashlytics' report file entry; only the
 * members they use.
 */
public final class f_2 {
    public f_2(String fileName, byte[] contents, Object orgId) {
    }
}
