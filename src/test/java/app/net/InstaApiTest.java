/*
 * Drives InstaApi against StandIn's local server rather than Instagram. The post case resolves a
 * link and parses it with PostParser into items. The private case uses a link with no items. The
 * last case reads the story tray and one account's stories mapped by TrayMapper.w. The test
 * expects each account's files made by media() to become that account's items.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.download.PostParser;
import app.storage.events.TrayMapper;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.dto.InstaStatusReelsItem;
import com.meta.downloader.dto.InstaStatusTray;
import com.meta.downloader.dto.InstaStatusTrayItems;
import com.meta.downloader.dto.instapost.InstaPostItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class InstaApiTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    private final InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);

    @Test
    public void postLinkResolvesToItsItemsWithDownloadedFlags() throws Throwable {
        standIn.media("alice", "a.jpg");
        standIn.media("alice", "b.mp4");
        // Only a.jpg gets a file of the same name in the app's Instagram download folder, so only
        // a.jpg is expected to come back marked downloaded; b.mp4 stays false.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Meta Downloader/Instagram/a.jpg");
        saved.getParentFile().mkdirs();
        saved.createNewFile();

        // StandIn points the app's requests at its server through a system property, so this
        // instagram.com link is answered locally. The result ends on the main thread, hence
        // StandIn.await.
        ArrayList<InstaPostItem> items = StandIn.await(PostParser.instaPostItems(
                api.resolvePost("https://www.instagram.com/p/alice/?__a=1", new HashMap<>())));

        assertEquals(2, items.size());
        assertEquals("a.jpg", items.get(0).getFilePath());
        assertTrue(items.get(0).isDownloaded());
        assertEquals("b.mp4", items.get(1).getFilePath());
        assertTrue(items.get(1).isVideo());
        assertFalse(items.get(1).isDownloaded());
        assertEquals("alice", items.get(1).getUser().getUserName());
        // The expected caption is both file names joined with a comma and a space, and it is read
        // from the second item.
        assertEquals("a.jpg, b.mp4", items.get(1).getCaptionText());
    }

    @Test
    public void aPostWithoutItemsFailsAsPrivate() {
        try {
            // This reel link names an account with no files in the store. Parsing the empty post
            // must fail with the private-post message rather than return an empty list.
            StandIn.await(PostParser.instaPostItems(api.resolvePost("https://www.instagram.com/reel/nobody/?__a=1", new HashMap<>())));
            throw new AssertionError("no error");
        } catch (Throwable e) {
            assertEquals("It is Instagram Private Post", e.getMessage());
        }
    }

    @Test
    public void reelsTrayAndOneAccountsReelsParseIntoItems() throws Throwable {
        standIn.media("alice", "a.jpg");
        standIn.media("bob", "c.jpg");
        standIn.media("bob", "d.mp4");

        // The tray lists alice before bob, so index 1 is bob.
        InstaStatusTray tray = api.getReelsTray(new HashMap<>()).blockingFirst();
        InstaStatusTrayItems bob = tray.getInstaStatusReelsArrayList().get(1);
        assertEquals(2, tray.getInstaStatusReelsArrayList().size());
        assertEquals("bob", bob.getUserName());

        @SuppressWarnings("unchecked")
        ArrayList<InstaStatusReelsItem> reels = (ArrayList<InstaStatusReelsItem>) api.getReelsMedia(bob.getUserId(), new HashMap<>())
                .map(TrayMapper.w).blockingFirst();
        assertEquals(2, reels.size());
        assertEquals("c.jpg", reels.get(0).getFilePath());
        assertEquals("d.mp4", reels.get(1).getFilePath());
        assertTrue(reels.get(1).isVideo());
    }
}
