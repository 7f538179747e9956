/*
 * Emits one Boolean for a single status save and then completes, so a subscriber gets one value or
 * an error. The copy runs on whatever scheduler the caller subscribes on, and ImageActivity
 * supplies the app name string and its folderName.
 */
package requests;

import com.meta.downloader.R;
import com.meta.downloader.ui.ImageActivity;

import app.download.DownloadUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.io.FileInputStream;

/**
 * Saves a WhatsApp status shown in ImageActivity: copies the file at url into
 * Downloads/<app_name>/<folderName>/<savedPath> and emits whether that worked.
 */
public final class DownloadRequest implements ObservableOnSubscribe<Boolean> {
    public final ImageActivity activity;
    public final String url;
    public final String savedPath;

    public DownloadRequest(ImageActivity activity, String url, String savedPath) {
        this.activity = activity;
        this.url = url;
        this.savedPath = savedPath;
    }

    @Override
    public void subscribe(ObservableEmitter<Boolean> emitter) throws Throwable {
        // A missing source file makes the FileInputStream constructor throw. That throw leaves
        // subscribe, so RxJava's create reports it through onError rather than emitting false.
        boolean saved = DownloadUtils.writeStreamToDisk(new FileInputStream(url), savedPath,
                activity.getString(R.string.app_name), activity.folderName);
        emitter.onNext(saved);
        emitter.onComplete();
    }
}
