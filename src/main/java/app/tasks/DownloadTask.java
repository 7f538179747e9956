package app.tasks;

import android.net.Uri;
import android.os.Environment;

import app.download.DownloadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

/**
 * Downloads url (or, for igtv, copies the local file url) into Downloads/rootFolder/subFolder/name
 * and emits whether the whole file was written.
 */
public final class DownloadTask implements ObservableOnSubscribe<Boolean> {

    public final String rootFolder;
    public final String subFolder;
    public final String name;
    public final boolean igtv;
    public final String url;

    public DownloadTask(String rootFolder, String subFolder, String name, boolean igtv, String url) {
        this.rootFolder = rootFolder;
        this.subFolder = subFolder;
        this.name = name;
        this.igtv = igtv;
        this.url = url;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) {
        // igtv carries VideoActivity's isFromWhatsapp: url is then a status file on the device,
        // copied as ImageActivity's DownloadRequest copies one.
        if (igtv) {
            try {
                emitter.onNext(DownloadUtils.writeStreamToDisk(new FileInputStream(url), name, rootFolder, subFolder));
            } catch (FileNotFoundException e) {
                emitter.onNext(false);
            }
            emitter.onComplete();
            return;
        }
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + rootFolder + File.separator + subFolder);
        folder.mkdirs();
        emitter.onNext(DownloadUtils.downloadFile(new File(folder, name), Uri.parse(url)));
        emitter.onComplete();
    }
}
