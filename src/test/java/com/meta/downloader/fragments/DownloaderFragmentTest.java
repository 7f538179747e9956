/*
 * Robolectric tests for DownloaderFragment as hosted in DownloadedActivity with folderName and
 * title set to "Facebook". The saved helper writes files into Downloads/Meta Downloader/Facebook,
 * and open builds the activity, idles the looper and returns the fragment in fragmentHolder. Tests
 * check the listing and empty state, the viewer intents, viewer results that drop deleted files,
 * sharing through the app's content provider and confirmed deletion. They also check the
 * deletedItemsSet and downloadCount preferences.
 */
package com.meta.downloader.fragments;

import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.activities.DownloadedActivity;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DownloaderFragmentTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    private DownloadedActivity activity;

    /** Files saved from Facebook, in the app's folder on shared storage. */
    private static File[] saved(String... names) throws Exception {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Meta Downloader/Facebook");
        folder.mkdirs();
        File[] files = new File[names.length];
        // Each file's bytes are its own name; with no names the array is empty and only the folder
        // is created.
        for (int i = 0; i < names.length; i++) {
            files[i] = new File(folder, names[i]);
            Files.write(files[i].toPath(), names[i].getBytes());
        }
        return files;
    }

    private DownloaderFragment open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DownloadedActivity.class)
                .putExtra("folderName", "Facebook").putExtra("title", "Facebook");
        activity = Robolectric.buildActivity(DownloadedActivity.class, intent).setup().get();
        // Runs pending main-looper work so the fragment and its list are in place before the
        // lookup.
        idle();
        return (DownloaderFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentHolder);
    }

    @Test
    public void theSavedFilesOfTheNetworkAreListedAndNoneShowTheAnimation() throws Exception {
        // Opened before any file exists, so the empty animation shows; the second open, after two
        // files are written, lists both and swaps the visibility.
        DownloaderFragment empty = open();
        assertEquals(View.VISIBLE, empty.binding.emptyAnimation.getVisibility());
        assertEquals(View.GONE, empty.binding.statusRecycler.getVisibility());

        saved("a.jpg", "b.mp4");
        DownloaderFragment fragment = open();
        assertEquals(2, fragment.adapter.getItemCount());
        // containsAll is used because listing order is not asserted; later tests find rows with
        // indexOf for the same reason.
        assertTrue(fragment.adapter.fileNames.containsAll(java.util.Arrays.asList("a.jpg", "b.mp4")));
        assertEquals(View.VISIBLE, fragment.binding.statusRecycler.getVisibility());
        assertEquals(View.GONE, fragment.binding.emptyAnimation.getVisibility());
    }

    @Test
    public void aFileOpensInItsViewerAndLeavesTheListWhenDeletedThere() throws Exception {
        saved("a.jpg", "b.mp4");
        DownloaderFragment fragment = open();
        int video = fragment.adapter.fileNames.indexOf("b.mp4");
        row(fragment.binding.statusRecycler, video).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("b.mp4", viewer.getStringExtra("savedPath"));
        assertEquals("Facebook", viewer.getStringExtra("folderName"));
        assertTrue(viewer.getBooleanExtra("isFromDownloadedResource", false));
        // A result with isDownloaded true leaves both files listed; for the image, isDownloaded
        // false removes a.jpg from fileNames and records it in deletedItemsSet.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", video).putExtra("isDownloaded", true));
        assertEquals(2, fragment.adapter.getItemCount());

        int image = fragment.adapter.fileNames.indexOf("a.jpg");
        row(fragment.binding.statusRecycler, image).performClick();
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", image).putExtra("isDownloaded", false));
        assertEquals(Collections.singletonList("b.mp4"), fragment.adapter.fileNames);
        assertEquals(Collections.singleton("a.jpg"), fragment.prefs.getStringSet("deletedItemsSet", null));
    }

    @Test
    public void aFileIsSharedThroughTheProvider() throws Exception {
        saved("a.jpg");
        DownloaderFragment fragment = open();
        row(fragment.binding.statusRecycler, 0).findViewById(R.id.downloadButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream URI's authority is com.meta.downloader and its path ends with the folder and
        // file name. Returning from the chooser raises downloadCount from its default 0 to 1.
        assertEquals("com.meta.downloader", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Meta Downloader/Facebook/a.jpg"));
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, fragment.prefs.getInt("downloadCount", 0));
    }

    @Test
    public void aCancelledDeleteKeepsTheFileAConfirmedOneRemovesItUntilTheListIsEmpty() throws Exception {
        File[] files = saved("a.jpg");
        DownloaderFragment fragment = open();
        // A cancelled delete keeps the file. A confirmed one deletes it, empties the list, records
        // a.jpg in deletedItemsSet and shows the empty animation.
        row(fragment.binding.statusRecycler, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(files[0].exists());

        row(fragment.binding.statusRecycler, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(files[0].exists());
        assertEquals(0, fragment.adapter.getItemCount());
        assertEquals(Collections.singleton("a.jpg"), fragment.prefs.getStringSet("deletedItemsSet", null));
        assertEquals(View.VISIBLE, fragment.binding.emptyAnimation.getVisibility());
    }
}
