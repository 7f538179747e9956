/*
 * Drives the Facebook screen under Robolectric through its fragments. open builds FbActivity,
 * optionally with a link already on the clipboard, and shown reaches whichever fragment the
 * navigation host currently shows. listed builds on that: it registers carol's media with the
 * StandIn rule, submits a link and waits until the list holds one row, which most later tests
 * start from. The tests then check link validation, listing, saving, sharing, deleting and the
 * viewer round trip. They also check that the downloads tab and the Facebook tab agree on what is
 * saved.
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
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.fragments.DownloaderFragment;
import com.meta.downloader.fragments.FbFragment;
import com.meta.downloader.ui.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class FbActivityTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Set by each call to open, so shown and the started-activity checks always read the most
     * recently built activity.
     */
    private FbActivity activity;

    private FbFragment open(String clip) {
        // The clipboard is filled before the activity is built, because the fragment reads it
        // while starting up; null leaves the clipboard as it was.
        if (clip != null) {
            ((ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", clip));
        }
        activity = Robolectric.buildActivity(FbActivity.class).setup().get();
        idle();
        return (FbFragment) shown();
    }

    private Fragment shown() {
        // Idles first so pending navigation and fragment transactions have committed before the
        // lookup; the fragment is found through the nav host's child manager, not the activity's
        // own manager.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Submits the link and waits for the posts of the stand-in's page. */
    private FbFragment listed(String link) throws Exception {
        // Two files are registered for carol, yet the wait below expects exactly one row.
        standIn.media("carol", "v.mp4");
        standIn.media("carol", "v.jpg");
        FbFragment fragment = open(null);
        fragment.binding.urlEditText.setText(link);
        fragment.binding.submitButton.performClick();
        // Loading runs off the main thread, so the count is polled until it matches rather than
        // asserted right after the click.
        await(() -> fragment.adapter.getItemCount() == 1);
        return fragment;
    }

    @Test
    public void tabsSwitchToTheFacebookDownloadsAndBackRowOpensTheStoreToolbarLeaves() {
        open(null);
        activity.findViewById(R.id.downloads).performClick();
        // The downloads tab shows a DownloaderFragment set to the Facebook folder, and the fb
        // button brings back an FbFragment with its toggle checked again.
        assertEquals("Facebook", ((DownloaderFragment) shown()).socialMedia);
        activity.findViewById(R.id.fb).performClick();
        assertTrue(shown() instanceof FbFragment);
        assertEquals(R.id.fb, activity.binding.socialBar.getCheckedButtonId());

        activity.findViewById(R.id.openFbApp).performClick();
        // The open-app row starts a view intent for the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.facebook.katana",
                shadowOf(activity).getNextStartedActivity().getDataString());
        back(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClipboardLinkIsPastedAndATypedOneCheckedBeforeSubmitting() {
        // A link already on the clipboard is pasted into the field on start; pressing paste while
        // the clipboard holds a link from another site leaves the field empty.
        FbFragment fragment = open("https://fb.watch/abc/");
        assertEquals("https://fb.watch/abc/", fragment.binding.urlEditText.getText().toString());
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("", "https://example.com/abc/"));
        fragment.binding.pasteUrl.performClick();
        assertEquals("", fragment.binding.urlEditText.getText().toString());

        // Validation runs as the text changes: plain text gets the not-a-URL error, a URL on
        // another host gets the not-a-Facebook error, and a Facebook link clears the error.
        fragment.binding.urlEditText.setText("hello");
        assertEquals(fragment.getString(R.string.error_not_url), fragment.binding.urlInputLayout.getError().toString());
        fragment.binding.urlEditText.setText("https://example.com/abc/");
        String notFb = fragment.getString(R.string.error_not_fb_link);
        assertEquals(notFb, fragment.binding.urlInputLayout.getError().toString());
        // Submitting from the keyboard with the rejected link only toasts the same error, and the
        // progress bar never shows.
        fragment.binding.urlEditText.onEditorAction(EditorInfo.IME_ACTION_GO);
        assertEquals(notFb, ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, fragment.binding.progressIndicator.getVisibility());
        fragment.binding.urlEditText.setText("https://www.facebook.com/carol/ld/v.mp4");
        assertFalse(fragment.binding.urlInputLayout.isErrorEnabled());
    }

    @Test
    public void aPostPageListsItsVideoWithThePublisher() throws Exception {
        FbFragment fragment = listed("https://www.facebook.com/carol/ld/v.mp4");
        // The row's link is the media URL on the StandIn server, and the publisher title shows
        // carol, the owner named in the submitted link.
        assertEquals(standIn.server.url() + "/media/carol/v.mp4", fragment.adapter.items.get(0).getLink());
        assertEquals("carol", fragment.binding.publisherTitle.getText().toString());
        assertEquals(View.GONE, fragment.binding.progressIndicator.getVisibility());
    }

    @Test
    public void aPageWithoutMediaListsNothingAndStopsTheProgress() throws Exception {
        FbFragment fragment = open(null);
        // missing.jpg was never registered, so the page yields nothing: the progress bar shows at
        // once and hides again when loading ends with an empty list.
        fragment.binding.urlEditText.setText("https://www.facebook.com/carol/ld/missing.jpg");
        fragment.binding.submitButton.performClick();
        assertEquals(View.VISIBLE, fragment.binding.progressIndicator.getVisibility());
        await(() -> fragment.binding.progressIndicator.getVisibility() == View.GONE);
        assertEquals(0, fragment.adapter.getItemCount());
    }

    @Test
    public void aListedVideoSavesSharesDeletesAndSavesAgain() throws Exception {
        FbFragment fragment = listed("https://www.facebook.com/carol/og/v.mp4");
        RecyclerView list = fragment.binding.recyclerView;
        row(list, 0).findViewById(R.id.saveButton).performClick();
        await(() -> fragment.adapter.items.get(0).isDownloaded());
        File saved = new File(fragment.savePath, "v.mp4");
        // The saved file holds the owner and file name, which is the body the StandIn server
        // returns, so the bytes prove the download came from that row's URL.
        assertEquals("carol/v.mp4", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));

        // Once the row is saved, the download button shares the file through a chooser; the stream
        // is a content URI under the app's authority that points into the Facebook folder.
        row(list, 0).findViewById(R.id.downloadButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.meta.downloader", stream.getAuthority());
        assertTrue(stream.getPath().endsWith("/Meta Downloader/Facebook/v.mp4"));
        int count = fragment.prefs.getInt("downloadCount", 0);
        // A successful chooser result adds exactly one to downloadCount, for example 3 becomes 4.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(count + 1, fragment.prefs.getInt("downloadCount", 0));

        // Deletion waits for the confirmation, then removes the file and unmarks the row; saving
        // again afterwards must still work on the same row.
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertFalse(fragment.adapter.items.get(0).isDownloaded());

        row(list, 0).findViewById(R.id.saveButton).performClick();
        await(() -> fragment.adapter.items.get(0).isDownloaded());
        assertTrue(saved.isFile());
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
    }

    @Test
    public void aSavedPostDeletedInTheDownloadsTabIsUnmarkedBackOnTheFacebookTab() throws Exception {
        FbFragment fragment = listed("https://www.facebook.com/carol/ld/v.mp4");
        row(fragment.binding.recyclerView, 0).findViewById(R.id.saveButton).performClick();
        await(() -> fragment.adapter.items.get(0).isDownloaded());

        // The check reads the fragment shown after returning to the Facebook tab, which is the one
        // the user then sees.
        activity.findViewById(R.id.downloads).performClick();
        DownloaderFragment downloads = (DownloaderFragment) shown();
        assertEquals(1, downloads.adapter.getItemCount());
        row(downloads.binding.statusRecycler, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        activity.findViewById(R.id.fb).performClick();
        FbFragment back = (FbFragment) shown();
        assertFalse(back.adapter.items.get(0).isDownloaded());
        // The deletion must show up on the Facebook tab without leaving a deletedItemsSet entry
        // behind in the preferences.
        assertFalse(back.prefs.contains("deletedItemsSet"));
    }

    @Test
    public void aPostOpensInTheViewerWhoseResultMarksTheRow() throws Exception {
        FbFragment fragment = listed("https://www.facebook.com/carol/nonce/v.mp4");
        // Clicking the row itself opens VideoActivity with the file name, the folder and the media
        // link instead of downloading.
        row(fragment.binding.recyclerView, 0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("v.mp4", viewer.getStringExtra("savedPath"));
        assertEquals("Facebook", viewer.getStringExtra("folderName"));
        assertEquals(fragment.adapter.items.get(0).getLink(), viewer.getStringExtra("download_url"));
        // The viewer's result names the row by adapterPos and carries isDownloaded, and the screen
        // applies that flag to the row.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", 0).putExtra("isDownloaded", true));
        assertTrue(fragment.adapter.items.get(0).isDownloaded());
    }
}
