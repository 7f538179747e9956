/*
 * Exercises PostActivity, the screen that lists a post's media. open builds it from an intent and
 * keeps the controller so a test can destroy it later. share wraps text as a plain-text share, and
 * alicesPost registers two files with the StandIn rule, shares a link to alice's post and waits
 * for both rows. The tests cover how links are recognised, which cookie goes with a request, error
 * text, saving, the viewer round trip, sharing, confirmed deletes and cleanup on destroy.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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

import java.io.File;
import java.nio.file.Files;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Kept from the last open so the snackbar test can destroy the activity and then check that
     * its disposables were released.
     */
    private ActivityController<PostActivity> controller;

    private PostActivity open(Intent intent) {
        controller = Robolectric.buildActivity(PostActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Returns a share intent carrying the given text, as another app would send it.
     */
    private static Intent share(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }

    /** A post of alice's a1.jpg and a2.mp4, a1.jpg already saved when saved is true. */
    private PostActivity alicesPost(boolean saved) throws Exception {
        standIn.media("alice", "a1.jpg");
        standIn.media("alice", "a2.mp4");
        if (saved) {
            // Writes a one-byte file where the activity looks for saved Instagram media, so row 0
            // starts out marked as downloaded.
            File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Meta Downloader/Instagram");
            folder.mkdirs();
            Files.write(new File(folder, "a1.jpg").toPath(), new byte[]{1});
        }
        // The link sits inside other words, so the activity must pick it out of the shared text.
        PostActivity activity = open(share("see https://www.instagram.com/p/alice/ now"));
        // Loading is asynchronous, so the helper waits for both rows before returning.
        await(() -> activity.adapter.getItemCount() == 2);
        return activity;
    }

    @Test
    public void aSharedPostLinkListsItsMediaAndTheListPassesOn() throws Exception {
        PostActivity activity = alicesPost(false);
        // The toolbar title is set to the post's owner, and the second row is the video.
        assertEquals("alice", activity.binding.toolBar.getTitle().toString());
        assertEquals(View.GONE, activity.binding.postProgress.getVisibility());
        assertTrue(activity.adapter.items.get(1).isVideo());
        // Passing the loaded list as insta_posts rebuilds the same two rows on a new screen.
        PostActivity passed = open(new Intent().putExtra("insta_posts", activity.adapter.items));
        assertEquals(2, passed.adapter.getItemCount());
    }

    @Test
    public void aProfileLinkGoesToTheProfileAndTextWithoutALinkCloses() {
        // A link to a profile rather than to a post hands the full link to UserProfileActivity as
        // userId and closes this screen; shared text with no link closes the screen at once.
        PostActivity activity = open(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/alice")));
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("https://www.instagram.com/alice", profile.getStringExtra("userId"));
        assertTrue(activity.isFinishing());
        assertTrue(open(share("no link here")).isFinishing());
    }

    @Test
    public void theSessionGoesOnlyToInstagramAndAnEmptyListKeepsTheScreen() throws Exception {
        // The returned list records each request as its path, a space and the cookie it carried.
        java.util.List<String> requests = standIn.recordCookies();
        PostActivity activity = open(share("x"));
        activity.prefs.edit().putString("cookies", "sessionid=42").apply();
        // Both links have the same path but different hosts: the one on another host must go out
        // with the not_loggedIn_cookie string, and only the Instagram one with the saved
        // sessionid=42.
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/p/alice/")));
        activity.handleIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/p/alice/")));
        await(() -> requests.size() == 2);
        assertTrue(requests.contains("/p/alice/ " + activity.getString(R.string.not_loggedIn_cookie)));
        assertTrue(requests.contains("/p/alice/ sessionid=42"));
        // An empty passed list shows no rows yet keeps the screen open, unlike shared text that
        // has no link.
        PostActivity empty = open(new Intent().putExtra("insta_posts", new java.util.ArrayList<>()));
        assertEquals(0, empty.adapter.getItemCount());
        assertFalse(empty.isFinishing());
    }

    @Test
    public void aPrivatePostShowsWhyInPlaceOfTheList() throws Exception {
        // No media was registered for nobody, so the screen shows the explanatory text in place of
        // the list and hides the progress bar.
        PostActivity activity = open(share("https://www.instagram.com/p/nobody/"));
        await(() -> activity.binding.errorText.getVisibility() == View.VISIBLE);
        assertEquals("Couldn't fetch the post. It may be private: log in to Instagram and try again.",
                activity.binding.errorText.getText().toString());
        assertEquals(View.GONE, activity.binding.postProgress.getVisibility());
    }

    @Test
    public void saveDownloadsAnImageOrAVideoAndMarksItsRow() throws Exception {
        PostActivity activity = alicesPost(false);
        // at is a copy of position because the lambda below needs an effectively final variable.
        for (int position = 0; position < 2; position++) {
            int at = position;
            row(activity.binding.recyclerView, at).findViewById(R.id.saveButton).performClick();
            await(() -> activity.adapter.items.get(at).isDownloaded());
            // canDownload is true again after each save finishes, so the next save is allowed.
            assertTrue(activity.canDownload);
        }
        // Each file holds its owner and name as served, so the bytes show that each row fetched
        // its own media.
        assertEquals("alice/a1.jpg", new String(Files.readAllBytes(new File(activity.saveDir, "a1.jpg").toPath())));
        assertEquals("alice/a2.mp4", new String(Files.readAllBytes(new File(activity.saveDir, "a2.mp4").toPath())));
    }

    @Test
    public void aCardOpensTheViewerWhoseResultMarksTheRow() throws Exception {
        PostActivity activity = alicesPost(false);
        // Row 1 is the video, so it opens VideoActivity with its file name and the post's caption;
        // row 0 is the image and opens ImageActivity.
        row(activity.binding.recyclerView, 1).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("a2.mp4", viewer.getStringExtra("savedPath"));
        assertEquals("a1.jpg, a2.mp4", viewer.getStringExtra("postCaption"));
        row(activity.binding.recyclerView, 0).performClick();
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // The viewer reports adapterPos and isDownloaded, and the activity marks that row from
        // them.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", 0).putExtra("isDownloaded", true));
        assertTrue(activity.adapter.items.get(0).isDownloaded());
    }

    @Test
    public void aSavedItemIsSharedThroughTheFileProvider() throws Exception {
        PostActivity activity = alicesPost(true);
        assertTrue(activity.adapter.items.get(0).isDownloaded());
        // A saved row shares its file through a chooser; the stream URI points into Download/Meta
        // Downloader/Instagram, with the space encoded as %20.
        row(activity.binding.recyclerView, 0).findViewById(R.id.downloadButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", send.getType());
        assertTrue(send.getParcelableExtra(Intent.EXTRA_STREAM).toString()
                .matches("content://com\\.meta\\.downloader/.*/Download/Meta%20Downloader/Instagram/a1\\.jpg"));
        int count = activity.prefs.getInt("downloadCount", 0);
        // An OK result from the chooser adds one to downloadCount.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(count + 1, activity.prefs.getInt("downloadCount", 0));
    }

    @Test
    public void deleteAsksFirstAndCancelLeavesTheFile() throws Exception {
        PostActivity activity = alicesPost(true);
        File saved = new File(activity.saveDir, "a1.jpg");
        row(activity.binding.recyclerView, 0).findViewById(R.id.deleteButton).performClick();
        // Each delete click builds a new dialog; the identity check proves the cancelled dialog is
        // not reused.
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(saved.exists());
        row(activity.binding.recyclerView, 0).findViewById(R.id.deleteButton).performClick();
        AlertDialog second = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(second != first);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertFalse(activity.adapter.items.get(0).isDownloaded());
        // After the confirmed delete the file is gone, the row is unmarked and canDelete is true
        // again.
        assertTrue(activity.canDelete);
    }

    @Test
    public void theSnackbarDismissesAndTheToolbarLeaves() throws Exception {
        PostActivity activity = alicesPost(false);
        row(activity.binding.recyclerView, 0).findViewById(R.id.saveButton).performClick();
        await(() -> activity.adapter.items.get(0).isDownloaded());
        // The save shows a snackbar whose action only dismisses it; the activity must stay open
        // until the toolbar's back is pressed.
        activity.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle();
        assertFalse(activity.snackbar.isShown());
        assertFalse(activity.isFinishing());
        back(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
        // Destroying through the controller must dispose every pending request.
        controller.destroy();
        assertTrue(activity.disposables.isDisposed());
    }
}
