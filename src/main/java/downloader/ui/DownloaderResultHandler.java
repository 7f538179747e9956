/*
 * Bridges DownloaderFragment to its file list and to results of launched activities. As an
 * observer it feeds a new list of file names to the adapter. As a result callback, kind 0 only
 * shows an interstitial ad, while other kinds remove a file that the result reports as not
 * downloaded.
 */
package downloader.ui;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import app.adapter.LocalFileAdapter;
import com.meta.downloader.fragments.DownloaderFragment;

import java.util.ArrayList;

public final class DownloaderResultHandler implements ActivityResultCallback, Observer {
    public final int kind;
    public final DownloaderFragment fragment;

    public DownloaderResultHandler(DownloaderFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        // An empty list hides the content; any entry shows it.
        fragment.setContentVisible(list.size() > 0);
        LocalFileAdapter adapter = fragment.adapter;
        // Set before notifyDataSetChanged so that rows rebound by it already have the launcher.
        adapter.resultLauncher = fragment.viewLauncher;
        adapter.fileNames = list;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 0:
                fragment.showInterstitialAd();
                break;
            default:
                ActivityResult result = (ActivityResult) value;
                // -1 is Activity.RESULT_OK
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        boolean isDownloaded = data.getBooleanExtra("isDownloaded", false);
                        // Missing extras give position 0 and isDownloaded false, so an intent
                        // without them removes the first row.
                        int position = data.getIntExtra("adapterPos", 0);
                        if (!isDownloaded) {
                            // The name is read before removeItem, after which this position would
                            // point at a different row.
                            String name = fragment.adapter.getFileName(position);
                            Log.i("DELETE", "onDelete triggered from result: " + name + " DELETED");
                            fragment.selectedItems.add(name);
                            // The whole accumulated set is written under the key that
                            // FbFragmentCallback reads and then clears.
                            fragment.prefs.edit().putStringSet("deletedItemsSet", fragment.selectedItems).apply();
                            fragment.adapter.removeItem(position);
                        }
                    }
                }
                break;
        }
    }
}
