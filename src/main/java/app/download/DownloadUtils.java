/*
 * File and stream helpers for downloads. They fetch a URL into a file over HTTP, write an open
 * stream into a subfolder of the public Downloads directory, and list a folder's files with an
 * optional extension filter. They also wrap download work in RxJava Observables that do the work
 * on io or computation threads and deliver results on the main thread. The file-writing and
 * download methods report failure with a false result and log the exception instead of throwing
 * it.
 */
package app.download;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import androidx.annotation.NonNull;

import app.save.DownloadRequest;
import app.storage.events.ProcessorFunction;
import app.tasks.DownloadTask;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

public class DownloadUtils {

    /**
     * Streams the GET response body into output in 1 KB chunks and returns true once it has
     * written everything. On any exception it deletes the partial file and returns false. The
     * network I/O blocks, so on Android this must run off the main thread.
     */
    public static boolean downloadFile(@NonNull File output, Uri uri) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(uri.toString()).openConnection();

            connection.setRequestMethod("GET");
            connection.connect();

            FileOutputStream fileOutput = new FileOutputStream(output);

            InputStream inputStream = connection.getInputStream();

            byte[] buffer = new byte[1024];
            int bufferLength;

            // The content length is used only in the log below, so an unknown length (-1) does not
            // affect the copy. At this point output.length() is the file's size before writing,
            // which is 0 for a new file.
            int totalSize = connection.getContentLength();

            Log.i("Length", output.length() + " : " + totalSize);

            // read returns -1 at end of stream, which ends the loop.
            while ((bufferLength = inputStream.read(buffer)) > 0) {
                fileOutput.write(buffer, 0, bufferLength);
            }
            //close the output stream when complete //
            fileOutput.close();
            return true;
        } catch (final Exception e) {
            e.printStackTrace();
            // The partial file is deleted so that no truncated download is left behind; the log
            // line appears only if the delete succeeded.
            if (output.delete())
                Log.i("TAG", "deleted");
        }
        return false;
    }

    @SuppressLint("CheckResult")
    public static Observable<Boolean> saveFromRequest(Observable<ResponseBody> observable, String time, String url, String cate) {

        // Subscription and disposal happen on io, so the ProcessorFunction.w step runs on an io
        // thread. The DownloadRequest step built from time, url and cate runs on computation, and
        // the Boolean result is delivered on the main thread.
        return observable
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(ProcessorFunction.w)
                .observeOn(Schedulers.computation())
                .map(new DownloadRequest(time, url, cate))
                .observeOn(AndroidSchedulers.mainThread());

    }

    public static Observable<Boolean> observeDownload(String url, String time, String serverUrl, String title, boolean igtv) {
        // DownloadTask takes the arguments in a different order from this method: serverUrl,
        // title, time, igtv, then url last.
        return Observable.create(new DownloadTask(serverUrl, title, time, igtv, url));
    }

    @NonNull
    public static ArrayList<String> collectFiles(File file, ArrayList<String> stor, boolean path, int filter) {
        File[] arrFiles = null;

        if (filter == 0)
            arrFiles = file.listFiles();
        else if (filter == 1)
            arrFiles = file.listFiles(JpgFilter.INSTANCE);
        else if (filter == 2)
            arrFiles = file.listFiles(Mp4Filter.INSTANCE);

        if (arrFiles != null)
            for (File files : arrFiles) {
                if (!files.isDirectory()) {
                    stor.add(path ? files.getAbsolutePath() : files.getName());
                }
            }

        return stor;
    }

    @NonNull
    public static String firstFilePath(File file) {
        File[] arrFiles = file.listFiles();

        if (arrFiles != null && arrFiles.length > 0)
            return arrFiles[0].getAbsolutePath();

        return "";
    }

    /**
     * Writes the stream to Downloads/rootFolder/subFolder/name, overwriting any existing file.
     * Missing folders are created; if mkdirs fails, that is only logged, and the FileOutputStream
     * constructor then throws, so the method returns false. Returns true only after the stream is
     * fully copied and both streams are closed.
     */
    public static boolean writeStreamToDisk(InputStream inputStream, String name, String rootFolder, String subFolder) {
        try {

            String dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + rootFolder + File.separator + subFolder;

            File folder = new File(dir);
            if (!folder.exists()) {
                boolean wasCreated = folder.mkdirs();
                Log.i("Files", "Directories Created " + wasCreated);
            }

            File output = new File(folder, name);

            OutputStream outputStream = null;

            try {
                byte[] fileReader = new byte[4096];
                long fileSizeDownloaded = 0;
                outputStream = new FileOutputStream(output, false);

                while (true) {
                    int read = inputStream.read(fileReader);

                    if (read == -1)
                        break;

                    outputStream.write(fileReader, 0, read);

                    // The running total is used only for the log line after the loop.
                    fileSizeDownloaded += read;
                }
                Log.d("File: ", "file download: " + fileSizeDownloaded);

                outputStream.flush();

                inputStream.close();
                outputStream.close();

                return true;

            } catch (Exception e) {
                Log.e("Files: ", "writeResponseBodyToDisk: ", e);
            }
        } catch (Exception e) {
            Log.e("Files: ", "writeResponseBodyToDisk: ", e);
        }
        return false;
    }

}
