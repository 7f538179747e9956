package app.report;

/**
 * Stand-in (GUIDE case D): R8's name, in the merged library pieces, for a Crashlytics report binary-image entry; only the
 * members they use.
 */
public final class FileEntry {
    public FileEntry(long baseAddress, long size, String name, String uuid, Object extra) {
    }
}
