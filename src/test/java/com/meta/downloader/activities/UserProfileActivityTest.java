/*
 * Robolectric tests open UserProfileActivity through its "userId" extra and check what it shows,
 * starts, saves and deletes. The open helper builds and sets up the activity, then waits until
 * either a profile or a snackbar appears. The alice helper registers two media files with the
 * StandIn rule before opening. It then waits for both story rows and the single highlight row.
 * Tests click views found through the Screens helpers, then inspect started intents, adapter item
 * flags, files on shared storage, the clipboard, dialogs and the activity's lifecycle state.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.await;
import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class UserProfileActivityTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Kept in a field so the last test can destroy the activity it opened; each call to open
     * replaces it, so only the most recently opened activity is reachable here.
     */
    private ActivityController<UserProfileActivity> controller;

    private UserProfileActivity open(String link) throws InterruptedException {
        // setup drives the activity through create, start and resume, so its views and bindings
        // exist before the helper returns.
        controller = Robolectric.buildActivity(UserProfileActivity.class, new Intent().putExtra("userId", link)).setup();
        UserProfileActivity activity = controller.get();
        // Both outcomes are accepted because an unknown user leaves userProfile null and shows a
        // snackbar instead; waiting on userProfile alone would never be satisfied for that link.
        await(() -> activity.userProfile != null || activity.snackbar != null);
        return activity;
    }

    /** alice's profile: a1.jpg (also her picture and her one highlight) and a2.mp4 as stories. */
    private UserProfileActivity alice() throws Exception {
        standIn.media("alice", "a1.jpg");
        standIn.media("alice", "a2.mp4");
        UserProfileActivity activity = open("https://www.instagram.com/alice");
        // The wait in open ends as soon as the profile is set, which does not guarantee the lists
        // are filled, so this waits for the two stories (a1.jpg, a2.mp4) and the one highlight.
        await(() -> activity.storiesAdapter.getItemCount() == 2 && activity.highlightsAdapter.getItemCount() == 1);
        return activity;
    }

    @Test
    public void aProfileOrStoryLinkShowsTheProfileAndAnUnknownOneSaysSo() throws Exception {
        UserProfileActivity activity = alice();
        assertEquals("alice", activity.binding.toolBar.getTitle().toString());
        assertEquals("@alice", activity.binding.userName.getText().toString());
        assertEquals("2 files", activity.binding.bioText.getText().toString());
        assertEquals(View.GONE, activity.binding.profileProgress.getVisibility());
        assertEquals(View.GONE, activity.binding.storiesText.getVisibility());
        assertEquals("alice", open("https://www.instagram.com/stories/alice/123/").userProfile.getUserName());
        assertEquals("alice", open("www.instagram.com/alice").userProfile.getUserName());
        assertEquals("alice", open("instagram.com/alice").userProfile.getUserName());
        // For a user with no registered media, the progress bar is hidden and a snackbar is shown
        // in place of a profile.
        UserProfileActivity unknown = open("https://www.instagram.com/nobody");
        assertEquals(View.GONE, unknown.binding.profileProgress.getVisibility());
        assertTrue(unknown.snackbar.isShown());
    }

    @Test
    public void anAdFailureWithoutResponseInfoIsOnlyLogged() {
        // The load error's last argument, its response info, is null, and both listeners get a
        // null constructor argument; the test asserts nothing, so it passes only if neither
        // callback throws.
        com.google.android.gms.ads.LoadAdError offline = new com.google.android.gms.ads.LoadAdError(2, "Network error", "com.google.android.gms.ads", null);
        new app.ui.listeners.UserProfileAdListener(null).onAdFailedToLoad(offline);
        new app.ui.listeners.DownloadedAdListener(null).onAdFailedToLoad(offline);
    }

    @Test
    public void thePictureOpensInTheViewerMarkedIfSaved() throws Exception {
        // A one-byte a1.jpg is written into Downloads/Meta Downloader/Instagram before the
        // activity opens, and the first story, which is also a1.jpg, must then be flagged as
        // downloaded.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Meta Downloader/Instagram");
        folder.mkdirs();
        Files.write(new File(folder, "a1.jpg").toPath(), new byte[]{1});
        UserProfileActivity activity = alice();
        assertTrue(activity.storiesAdapter.items.get(0).isDownloaded());
        activity.binding.profilePic.performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // download_url is the server's base URL followed by /media/alice/a1.jpg, while savedPath
        // carries only the file name.
        assertEquals(standIn.server.url() + "/media/alice/a1.jpg", viewer.getStringExtra("download_url"));
        assertEquals("a1.jpg", viewer.getStringExtra("savedPath"));
        assertTrue(viewer.getBooleanExtra("isDownloaded", false));
    }

    @Test
    public void copyBioPutsTheBioOnTheClipboard() throws Exception {
        UserProfileActivity activity = alice();
        activity.binding.copyBio.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("2 files", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Instagram Bio of alice", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("Bio copied to clipboard successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHighlightListsItsItemsWhoseViewerResultMarksThatList() throws Exception {
        UserProfileActivity activity = alice();
        // Clicking the first highlight loads its items into highLightItemsAdapter, which the await
        // waits on, and marks that tray entry as selected.
        row(activity.binding.highlightsTray, 0).performClick();
        await(() -> activity.highLightItemsAdapter.getItemCount() == 1);
        assertTrue(activity.highlightsAdapter.items.get(0).isSelected());
        row(activity.binding.highlightItems, 0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("isHighLights", false));
        // This result is delivered as if the viewer reported a save of item 0 with isHighLights
        // true. Only the highlight item is marked; the story with the same file name stays
        // unmarked, so the flag picks which list the position applies to.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK, new Intent().putExtra("adapterPos", 0)
                .putExtra("isDownloaded", true).putExtra("isHighLights", true));
        assertTrue(activity.highLightItemsAdapter.items.get(0).isDownloaded());
        assertFalse(activity.storiesAdapter.items.get(0).isDownloaded());
        // Story row 1 is a2.mp4, so clicking it starts the video viewer instead of the image
        // viewer.
        row(activity.binding.stories, 1).performClick();
        assertEquals(VideoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aStorySavesThenSharesThenDeletesOnceConfirmed() throws Exception {
        UserProfileActivity activity = alice();
        // Saving runs asynchronously, hence the await on the row flag; the saved body must read
        // "alice/a2.mp4", the user and name the file was registered under.
        row(activity.binding.stories, 1).findViewById(R.id.saveButton).performClick();
        await(() -> activity.storiesAdapter.items.get(1).isDownloaded());
        File saved = new File(activity.downloadDir, "a2.mp4");
        assertEquals("alice/a2.mp4", new String(Files.readAllBytes(saved.toPath())));

        row(activity.binding.stories, 1).findViewById(R.id.downloadButton).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString().endsWith("/Instagram/a2.mp4"));

        // Cancelling through the negative button must leave the saved file on disk.
        row(activity.binding.stories, 1).findViewById(R.id.deleteButton).performClick();
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(saved.exists());
        // A second click must build a new dialog rather than reuse the first, checked by
        // reference; confirming it deletes the file and clears the row's downloaded flag.
        row(activity.binding.stories, 1).findViewById(R.id.deleteButton).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertFalse(activity.storiesAdapter.items.get(1).isDownloaded());
    }

    @Test
    public void theSnackbarDismissesAndTheToolbarLeaves() throws Exception {
        UserProfileActivity activity = alice();
        // Saving a story shows the snackbar; clicking its action button dismisses it, and idle
        // lets the dismissal run on the main looper before isShown is read.
        row(activity.binding.stories, 0).findViewById(R.id.saveButton).performClick();
        await(() -> activity.storiesAdapter.items.get(0).isDownloaded());
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertFalse(activity.snackbar.isShown());
        assertFalse(activity.isFinishing());
        // Navigating back from the toolbar must finish the activity, and destroying it through the
        // controller must dispose its disposables.
        back(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
        controller.destroy();
        assertTrue(activity.disposables.isDisposed());
    }
}
