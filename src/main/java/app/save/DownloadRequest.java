/*
 * An RxJava map step that turns a response body stream into a success flag by passing it to
 * DownloadUtils with the three path parts fixed at construction, so each instance serves one
 * target file.
 */
package app.save;

import app.download.DownloadUtils;

import java.io.InputStream;

import io.reactivex.rxjava3.functions.Function;

/**
 * Writes a downloaded stream to Downloads/rootFolder/subFolder/name; true when the file is written.
 */
public final class DownloadRequest implements Function<InputStream, Boolean> {

    public final String name;
    public final String rootFolder;
    public final String subFolder;

    /**
     * Arguments come as name, root, sub, whereas DownloadTask takes root, sub, then name.
     */
    public DownloadRequest(String name, String rootFolder, String subFolder) {
        this.name = name;
        this.rootFolder = rootFolder;
        this.subFolder = subFolder;
    }

    @Override
    public Boolean apply(InputStream inputStream) {
        return DownloadUtils.writeStreamToDisk(inputStream, name, rootFolder, subFolder);
    }
}
