package com.meta.downloader.ui;

import static com.meta.downloader.Screens.await;
import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.saved;
import static com.meta.downloader.Screens.shownText;
import static com.meta.downloader.ui.ImageActivityTest.storyExtras;
import static com.meta.downloader.ui.ImageActivityTest.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;

import com.google.android.exoplayer2.PlaybackException;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.activities.UserProfileActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Same two rules as the image tests. DeviceStorage backs saved(), and StandIn serves media and
     * supplies the temp folder for the WhatsApp copy.
     */
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    private VideoActivity activity;

    /**
     * Builds through resume and idles, so the player has its media item and the menu its
     * visibility before checks start.
     */
    private VideoActivity open(Intent intent) {
        activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Menu menu() {
        return activity.binding.toolBar.getMenu();
    }

    private void pick(int id) {
        menu().performIdentifierAction(id, 0);
        idle();
    }

    /**
     * downloadCount lives in the instaPref preferences and reads 0 when never set.
     */
    private int downloadCount() {
        return activity.getSharedPreferences("instaPref", Context.MODE_PRIVATE).getInt("downloadCount", 0);
    }

    private String snackbarText() {
        return shownText(activity.snackbar);
    }

    @Test
    public void aSavedVideoPlaysFromDiskAndBackReturnsItsState() throws Exception {
        File file = saved("Instagram", "v.mp4");
        open(new Intent().putExtra("savedPath", "v.mp4").putExtra("folderName", "Instagram")
                .putExtra("isDownloaded", true).putExtra("adapterPos", 5));
        // With isDownloaded, the player's item is the on-disk path from folderName and savedPath,
        // not a URL.
        assertEquals(file.getPath(), activity.player.getCurrentMediaItem().localConfiguration.uri.toString());
        // The player reads the file: what isn't a video ends in the player's error, not a dead loader.
        await(() -> activity.player.getPlayerError() != null);
        // Parsing fails because the content isn't a recognised container, which shows the file was
        // actually opened and read.
        assertEquals(PlaybackException.ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED, activity.player.getPlayerError().errorCode);
        // The toolbar title is the savedPath file name.
        assertEquals("v.mp4", activity.binding.toolBar.getTitle().toString());
        assertTrue(menu().findItem(R.id.share).isVisible());
        assertFalse(menu().findItem(R.id.downloadItem).isVisible());
        // Back returns RESULT_OK with adapterPos 5 and isDownloaded true, so the list can mark
        // that row.
        back(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(5, shadowOf(activity).getResultIntent().getIntExtra("adapterPos", -1));
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("isDownloaded", false));
    }

    @Test
    public void downloadFromTheMenuSavesTheVideoAndADeleteOffersItAgain() throws Exception {
        standIn.media("alice", "v1.mp4");
        String url = standIn.server.url() + "/media/alice/v1.mp4";
        open(new Intent().putExtra("download_url", url).putExtra("savedPath", "v1.mp4").putExtra("folderName", "Instagram"));
        pick(R.id.downloadItem);
        await(() -> activity.isDownloaded);
        File file = saved("Instagram", "v1.mp4");
        // The server's body for /media/alice/v1.mp4 is "alice/v1.mp4", proving that the saved
        // bytes came from the requested URL.
        assertEquals("alice/v1.mp4", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(file.getPath(), activity.downloadUrl);
        assertTrue(menu().findItem(R.id.delete).isVisible());
        assertFalse(menu().findItem(R.id.downloadItem).isVisible());
        assertEquals(1, downloadCount());

        pick(R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        // Delete restores the remote URL, so downloadItem can fetch the video again.
        assertEquals(url, activity.downloadUrl);
        assertTrue(menu().findItem(R.id.downloadItem).isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSoAndStaysUnsaved() throws Exception {
        open(new Intent().putExtra("download_url", standIn.server.url() + "/media/alice/none.mp4")
                .putExtra("savedPath", "none.mp4").putExtra("folderName", "Instagram"));
        pick(R.id.downloadItem);
        // The wait ends once the snackbar shows anything but the progress text; the failure
        // wording checked next differs from the image screen's.
        await(() -> !"Downloading...".equals(snackbarText()));
        assertEquals("Download failed, Please try again", snackbarText());
        assertFalse(activity.isDownloaded);
    }

    @Test
    public void aWhatsappVideoStatusIsCopiedIntoTheAppFolder() throws Exception {
        File status = standIn.folder.newFile("s1.mp4");
        Files.write(status.toPath(), "status".getBytes(StandardCharsets.UTF_8));
        // A local status path with isFromWhatsapp is copied into Whatsapp/s1.mp4 rather than
        // downloaded.
        open(new Intent().putExtra("download_url", status.getPath()).putExtra("savedPath", "s1.mp4")
                .putExtra("folderName", "Whatsapp").putExtra("isFromWhatsapp", true));
        pick(R.id.downloadItem);
        // Here the wait is on the snackbar, not on isDownloaded, so the flag is asserted
        // afterwards.
        await(() -> !"Downloading...".equals(snackbarText()));
        assertTrue(activity.isDownloaded);
        assertEquals("status", new String(Files.readAllBytes(saved("Whatsapp", "s1.mp4").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aSavedVideoSharesAndItsDeleteClosesTheViewerReportingIt() throws Exception {
        File file = saved("Facebook", "c.mp4");
        open(new Intent().putExtra("savedPath", "c.mp4").putExtra("folderName", "Facebook")
                .putExtra("isDownloaded", true).putExtra("isFromDownloadedResource", true));
        pick(R.id.share);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("video/*", share.getType());
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Coming back from the chooser counts one use, taking downloadCount from 0 to 1.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, downloadCount());

        pick(R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
        // The default of true means only an explicit false passes, which tells the caller that the
        // file is gone.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isDownloaded", true));
    }

    @Test
    public void storyExtrasOpenAProfileALinkSaveTheMusicAndCopyTheCaption() throws Exception {
        standIn.media("alice", "song.m4a");
        // postCaption is added on top of the story extras, so copyCaption can be checked on the
        // same screen.
        open(storyExtras(standIn.server.url() + "/media/alice/song.m4a").putExtra("postCaption", "hi"));
        pick(R.id.mentionedUserProfile);
        // Row 1 of the mentions dialog is carol, whose profile URL is expected next.
        tapRow(1);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("https://www.instagram.com/carol", profile.getStringExtra("userId"));

        pick(R.id.openEmbedLinks);
        press(DialogInterface.BUTTON_POSITIVE);
        // The wrapped link is decoded to its u target before viewing.
        assertEquals("https://example.org/page", shadowOf(activity).getNextStartedActivity().getDataString());

        pick(R.id.downloadMusic);
        press(DialogInterface.BUTTON_POSITIVE);
        File music = saved("Instagram", "Song.m4a");
        await(() -> music.length() > 0);
        // The music file can reach a nonzero length before the activity reports success, so the
        // success snackbar is awaited too.
        await(() -> "Downloaded Successfully".equals(snackbarText()));
        // Unlike the image screen, a music download here adds one to downloadCount.
        assertEquals(1, downloadCount());

        pick(R.id.copyCaption);
        assertEquals("hi", ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString());
    }
}
