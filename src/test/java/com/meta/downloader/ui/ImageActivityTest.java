/*
 * Exercises ImageActivity through its toolbar menu, its dialogs and its result intent, under
 * Robolectric with DeviceStorage and StandIn rules. The StandIn server serves media and
 * StandIn.folder supplies local files. Tests open the activity from an intent and pick menu items
 * by id. They then await background work and check the saved files, the menu visibility, the
 * snackbar text, the started intents and the downloadCount preference. The storyExtras and tapRow
 * helpers are static because VideoActivityTest reuses them for the same story dialogs.
 */
package com.meta.downloader.ui;

import static com.meta.downloader.Screens.await;
import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.saved;
import static com.meta.downloader.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.dto.MusicAsset;
import com.meta.downloader.dto.ReelMentions;
import com.meta.downloader.dto.StoryEmbeddedLink;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    /**
     * Storage rule under which saved(folder, name) puts files where the activity looks for them;
     * the StandIn rule below supplies the media server and the temp folder.
     */
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    /**
     * Set by open() so that the menu, pick and preference helpers all act on the activity last
     * opened.
     */
    private ImageActivity activity;

    /**
     * setup() runs create through resume, and idle() lets the menu and any posted work settle
     * before assertions.
     */
    private ImageActivity open(Intent intent) {
        activity = Robolectric.buildActivity(ImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private Menu menu() {
        return activity.binding.toolBar.getMenu();
    }

    /**
     * Performs the item as a tap would, then idles so that dialogs, menu refreshes and started
     * activities are in place for the next check.
     */
    private void pick(int id) {
        menu().performIdentifierAction(id, 0);
        idle();
    }

    private int downloadCount() {
        // Reads the counter from the instaPref file, defaulting to 0 when nothing has been stored
        // yet, as in a fresh test.
        return activity.getSharedPreferences("instaPref", Context.MODE_PRIVATE).getInt("downloadCount", 0);
    }

    @Test
    public void aSavedImageShowsFromDiskAndBackReturnsItsState() throws Exception {
        File file = saved("Instagram", "a.jpg");
        open(new Intent().putExtra("savedPath", "a.jpg").putExtra("folderName", "Instagram")
                .putExtra("isDownloaded", true).putExtra("adapterPos", 3).putExtra("isHighLights", true));
        // With isDownloaded set, downloadUrl becomes the on-disk path built from folderName and
        // savedPath rather than a remote URL.
        assertEquals(file.getPath(), activity.downloadUrl);
        assertFalse(menu().findItem(R.id.downloadItem).isVisible());
        assertTrue(menu().findItem(R.id.delete).isVisible());
        assertFalse(menu().findItem(R.id.copyCaption).isVisible());
        // Toolbar back must finish with RESULT_OK and hand back adapterPos, isDownloaded and
        // isHighLights as they came in, so the caller can update that row.
        back(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(3, result.getIntExtra("adapterPos", -1));
        assertTrue(result.getBooleanExtra("isDownloaded", false));
        assertTrue(result.getBooleanExtra("isHighLights", false));
    }

    @Test
    public void downloadFromTheMenuSavesTheFileAndADeleteOffersItAgain() throws Exception {
        standIn.media("alice", "a1.jpg");
        String url = standIn.server.url() + "/media/alice/a1.jpg";
        // Without isDownloaded, the image starts as remote: share is hidden and downloadItem is
        // offered.
        open(new Intent().putExtra("download_url", url).putExtra("savedPath", "a1.jpg").putExtra("folderName", "Instagram"));
        assertFalse(menu().findItem(R.id.share).isVisible());
        pick(R.id.downloadItem);
        // The download runs off the main thread, so the test polls isDownloaded rather than
        // checking at once.
        await(() -> activity.isDownloaded);
        File file = saved("Instagram", "a1.jpg");
        // The StandIn server answers /media/alice/a1.jpg with the body "alice/a1.jpg", so the
        // file's text proves that the bytes came from that URL.
        assertEquals("alice/a1.jpg", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(file.getPath(), activity.downloadUrl);
        // Some broadcast sent by the app must carry the new file's Uri as its data.
        assertTrue(shadowOf(activity.getApplication()).getBroadcastIntents().stream()
                .anyMatch(scan -> android.net.Uri.fromFile(file).equals(scan.getData())));
        assertFalse(menu().findItem(R.id.downloadItem).isVisible());
        assertTrue(menu().findItem(R.id.share).isVisible());
        assertEquals(1, downloadCount());

        pick(R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        // After the confirmed delete, downloadUrl falls back to the remote URL and downloadItem
        // returns, so the same image can be downloaded again without leaving the screen.
        assertEquals(url, activity.downloadUrl);
        assertTrue(menu().findItem(R.id.downloadItem).isVisible());
        assertFalse(menu().findItem(R.id.delete).isVisible());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFailedDownloadSaysSoAndStaysUnsaved() throws Exception {
        // No media is registered for none.jpg, so this request fails.
        open(new Intent().putExtra("download_url", standIn.server.url() + "/media/alice/none.jpg")
                .putExtra("savedPath", "none.jpg").putExtra("folderName", "Instagram"));
        pick(R.id.downloadItem);
        // The snackbar first reads "Downloading...", so the wait goes on until it shows some other
        // text, which is then expected to be the failure message.
        await(() -> activity.snackbar != null && !"Downloading...".equals(snackbarText()));
        assertEquals("Download Failed", snackbarText());
        assertFalse(activity.isDownloaded);
        assertTrue(menu().findItem(R.id.downloadItem).isVisible());
    }

    private String snackbarText() {
        return shownText(activity.snackbar);
    }

    @Test
    public void aSavedWhatsappStatusIsCopiedIntoTheAppFolder() throws Exception {
        File status = standIn.folder.newFile("s1.jpg");
        Files.write(status.toPath(), "status".getBytes(StandardCharsets.UTF_8));
        // For a WhatsApp status, download_url is a local file path, and downloading copies it into
        // the Whatsapp folder instead of fetching it over the network.
        open(new Intent().putExtra("download_url", status.getPath()).putExtra("savedPath", "s1.jpg")
                .putExtra("folderName", "Whatsapp").putExtra("isFromWhatsapp", true));
        pick(R.id.downloadItem);
        await(() -> activity.isDownloaded);
        assertEquals("status", new String(Files.readAllBytes(saved("Whatsapp", "s1.jpg").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aSavedImageSharesAndItsDeleteClosesTheViewerReportingIt() throws Exception {
        File file = saved("Facebook", "c.jpg");
        open(new Intent().putExtra("savedPath", "c.jpg").putExtra("folderName", "Facebook")
                .putExtra("isDownloaded", true).putExtra("isFromDownloadedResource", true).putExtra("adapterPos", 2));
        pick(R.id.share);
        // Share goes through a chooser started for result, and the real ACTION_SEND intent sits
        // inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream is a content Uri, not a file Uri, so the receiving app reads it through a
        // provider.
        assertEquals("content", ((android.net.Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());
        // Returning from the chooser counts as one use: downloadCount goes from 0 to 1.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        assertEquals(1, downloadCount());

        pick(R.id.delete);
        // Cancelling the dialog must leave the file in place; only the positive button deletes.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(file.exists());
        pick(R.id.delete);
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
        // The default here is true, so the check passes only if the activity explicitly sends
        // isDownloaded false. That is what lets the list opened from downloads drop row 2.
        assertFalse(shadowOf(activity).getResultIntent().getBooleanExtra("isDownloaded", true));
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("adapterPos", -1));
    }

    @Test
    public void copyCaptionPutsThePostCaptionOnTheClipboard() {
        open(new Intent().putExtra("download_url", "https://example.com/a.jpg").putExtra("postCaption", "hello world"));
        pick(R.id.copyCaption);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hello world", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Parses JSON into a typed list, so the DTO extras are built as real objects with nested
     * fields, such as ReelMentions' user.username.
     */
    static <T> ArrayList<T> json(String text, TypeToken<ArrayList<T>> type) {
        return new Gson().fromJson(text, type.getType());
    }

    /**
     * Intent with one feed post, two mentions (bob at row 0, carol at row 1), one wrapped story
     * link and one music track whose download URL the caller supplies.
     */
    static Intent storyExtras(String musicUrl) {
        ArrayList<String> feed = new ArrayList<>();
        feed.add("https://www.instagram.com/p/abc/");
        return new Intent().putExtra("download_url", "https://example.com/a.jpg").putExtra("folderName", "Instagram")
                .putStringArrayListExtra("embeddedFeed", feed)
                .putExtra("mentionedUsers", json("[{\"user\":{\"username\":\"bob\"}},{\"user\":{\"username\":\"carol\"}}]",
                        new TypeToken<ArrayList<ReelMentions>>() {}))
                .putExtra("storyLinks", json("[{\"url\":\"https://l.instagram.com/?u=https%3A%2F%2Fexample.org%2Fpage\"}]",
                        new TypeToken<ArrayList<StoryEmbeddedLink>>() {}))
                .putExtra("storyMusic", json("[{\"title\":\"Song\",\"progressive_download_url\":\"" + musicUrl + "\"}]",
                        new TypeToken<ArrayList<MusicAsset>>() {}));
    }

    /** Taps row position of the latest choice dialog's list. */
    static void tapRow(int position) {
        android.widget.ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // An unlaid-out ListView has no child views, so getChildAt would return null. Measuring
        // and laying it out at 1000 by 3000 creates the rows, and the height is ample for the few
        // rows these dialogs show.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // The click listener is on each row's itemView, not the row itself, so the click goes to
        // that inner view.
        list.getChildAt(position).findViewById(R.id.itemView).performClick();
    }

    @Test
    public void storyExtrasOpenTheFeedPostAProfileALinkAndSaveTheMusic() throws Exception {
        standIn.media("alice", "song.m4a");
        // The music URL points at the StandIn server, so downloadMusic fetches real bytes.
        open(storyExtras(standIn.server.url() + "/media/alice/song.m4a"));
        pick(R.id.downloadStoryFeedItem);
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), post.getComponent().getClassName());
        // The feed item starts PostActivity with the feed URL as insta_url.
        assertEquals("https://www.instagram.com/p/abc/", post.getStringExtra("insta_url"));

        pick(R.id.mentionedUserProfile);
        tapRow(1);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        // Row 1 chose carol, and the profile opens with the Instagram URL built from that
        // username.
        assertEquals("https://www.instagram.com/carol", profile.getStringExtra("userId"));

        pick(R.id.openEmbedLinks);
        press(DialogInterface.BUTTON_POSITIVE);
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The story link's u parameter is percent-decoded, so the view intent targets the wrapped
        // page, not the redirect URL.
        assertEquals("https://example.org/page", link.getDataString());

        pick(R.id.downloadMusic);
        press(DialogInterface.BUTTON_POSITIVE);
        // Music is saved under its title plus .m4a in the intent's folderName, so "Song" becomes
        // Instagram/Song.m4a.
        File music = saved("Instagram", "Song.m4a");
        await(() -> music.length() > 0);
        // Saving the music leaves the image itself unsaved, so downloadItem stays offered.
        assertFalse(activity.isDownloaded);
        assertTrue(menu().findItem(R.id.downloadItem).isVisible());
    }

    /** An ad that counts its showings and reports them as the SDK would. */
    static final class LoadedAd extends InterstitialAd {
        /**
         * Kept so show() can report to whatever callback the activity registered; show() would
         * throw if none had been set first.
         */
        FullScreenContentCallback callback;
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Counting showings lets the test tell calls that skip the ad from calls that show it.
            shown++;
            callback.onAdShowedFullScreenContent();
        }
    }

    @Test
    public void aLoadedInterstitialShowsOnlyOnEveryThirdCount() {
        open(new Intent().putExtra("download_url", "https://example.com/a.jpg"));
        LoadedAd ad = new LoadedAd();
        // Seeding 1: the three calls below raise the count to 2, 3 and 4. Only the third call
        // shows the ad.
        activity.prefs.edit().putInt("downloadCount", 1).apply();
        activity.interstitialAd = ad;
        activity.showInterstitialAd();
        assertEquals(0, ad.shown);
        assertEquals(2, downloadCount());
        activity.showInterstitialAd();
        assertEquals(0, ad.shown);
        activity.showInterstitialAd();
        assertEquals(1, ad.shown);
        assertEquals(4, downloadCount());
        // After showing, the activity drops its reference, so a shown ad isn't reused.
        assertNull(activity.interstitialAd);
        assertNotNull(ad.callback);
    }
}
