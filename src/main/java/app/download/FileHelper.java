/*
 * Small file and text utilities. They copy text to the clipboard with a toast, delete a directory
 * tree, total a folder's size, and list names in a per-source folder under Downloads. They also
 * extract a URL's last path segment or extension and format byte counts for display. Each method
 * stands alone and shares no state.
 */
package app.download;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileHelper {

    /**
     * label becomes the clip's description; toastText is shown briefly to confirm the copy.
     */
    public static void copyToClipboard(Context context, String text, String label, String toastText) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(label, text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, toastText, Toast.LENGTH_SHORT).show();
    }

    /**
     * Deletes children depth-first, because a directory can only be deleted once it is empty.
     * Stops at the first failure and returns false, leaving the remaining entries in place. A null
     * file returns false.
     */
    public static boolean deleteRecursively(File file) {
        if (file != null && file.isDirectory()) {
            String[] list = file.list();
            if (list != null)
                for (String s : list)
                    if (!deleteRecursively(new File(file, s)))
                        return false;
        }
        return file != null && file.delete();
    }

    /**
     * Sums file lengths recursively through subdirectories. A null, missing, empty or unreadable
     * directory yields 0.
     */
    public static long folderSize(File directory) {
        long length = 0;
        if (directory != null && directory.exists() && directory.listFiles() != null && directory.listFiles().length != 0) {
            // Entries that are neither a directory nor a file add the previous entry's size again.
            long size = 0;
            for (File file : directory.listFiles()) {
                if (file != null && file.isDirectory()) size = folderSize(file);
                else if (file != null && file.isFile())
                    size = file.length();
                length += size;
            }
        }
        return length;
    }

    public static ArrayList<String> listDownloadedFiles(String app) {
        // Returns bare names of the non-directory entries directly inside the fixed app folder
        // under Downloads, subfolder app, without recursing. A missing folder gives an empty list.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + File.separator + "Meta Downloader" + File.separator + app;

        File file = new File(path);

        ArrayList<String> stor = new ArrayList<>();
        DownloadUtils.collectFiles(file, stor, false, 0);

        return stor;
    }


    @Nullable
    public static String lastPathSegment(String path) {
        try {
            Uri uri = Uri.parse(path);

            return uri.getLastPathSegment();
        } catch (Exception e) {
            Log.e("getLastPathSegment: ", path, e);
            return null;
        }
    }

    @Nullable
    public static String fileNameWithExtension(String fileName, String path) {
        try {
            Uri uri = Uri.parse(path);
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.getLastPathSegment());

            return fileName + "." + extension;

        } catch (Exception e) {
            Log.e("getLastPathSegment: ", path, e);
            return null;
        }
    }

    public static String formatBytes(long bytes) {

        if (bytes <= 0) return "0 Bytes";
        int k = 1024;

        String digitFormat = "#,##0.#";

        DecimalFormat dft = new DecimalFormat(digitFormat);

        String[] units = new String[]{"Bytes", "kB", "MB", "GB", "TB"};

        // index is the floor of log base 1024. For example, 1536 bytes gives
        // log10(1536)/log10(1024) ≈ 1.06, so index 1, and 1536/1024 = 1.5, formatted as "1.5 kB".
        int index = (int) ((Math.log10(bytes)) / (Math.log10(k)));

        return dft.format((bytes / Math.pow(k, index))) + " " + units[index];
    }
}
