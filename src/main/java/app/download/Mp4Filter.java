package app.download;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filter to get only .mp4 files
 * {@link DownloadUtils#collectFiles(File, java.util.ArrayList, boolean, int)}
 */
public final class Mp4Filter implements FilenameFilter {

    public static final Mp4Filter INSTANCE = new Mp4Filter();

    @Override
    public boolean accept(File dir, String name) {
        // Case-sensitive suffix match, so "clip.MP4" is rejected.
        return name.endsWith(".mp4");
    }
}
