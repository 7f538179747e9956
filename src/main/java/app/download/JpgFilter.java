package app.download;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to get only .jpg files
 * {@link DownloadUtils#collectFiles(File, java.util.ArrayList, boolean, int)}
 */
public final class JpgFilter implements FilenameFilter {

    public static final JpgFilter INSTANCE = new JpgFilter();

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive suffix match, so "a.JPG" and "a.jpeg" are rejected.
        return name.endsWith(".jpg");
    }
}
