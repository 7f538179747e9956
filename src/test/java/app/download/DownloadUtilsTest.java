package app.download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import app.net.ApiClients;
import app.net.InstaApi;
import app.net.StandIn;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class DownloadUtilsTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    private final String appName = RuntimeEnvironment.getApplication().getString(R.string.app_name);

    /**
     * StandIn.media writes the account and name as the file's bytes, for example "alice/a.jpg", so
     * equal arrays show that the saved copy came from this very file.
     */
    private void assertSaved(File media, String network) throws Exception {
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                appName + "/" + network + "/" + media.getName());
        assertArrayEquals(Files.readAllBytes(media.toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void instagramDownloadWritesUnderTheAppsInstagramFolder() throws Throwable {
        File media = standIn.media("alice", "a.jpg");
        InstaApi api = ApiClients.createInstagramClient().create(InstaApi.class);

        // saveFromRequest ends on the main thread, so StandIn.await runs the main looper until the
        // result arrives.
        assertTrue(StandIn.await(DownloadUtils.saveFromRequest(
                api.getHtml(standIn.server.url() + "/media/alice/a.jpg"), "a.jpg", appName, "Instagram")));
        assertSaved(media, "Instagram");
    }

    @Test
    public void facebookDownloadWritesUnderTheAppsFacebookFolder() throws Throwable {
        File media = standIn.media("bob", "v.mp4");

        assertTrue(DownloadUtils.observeDownload(standIn.server.url() + "/media/bob/v.mp4", "v.mp4", appName, "Facebook", false)
                .blockingFirst());
        assertSaved(media, "Facebook");
    }

    @Test
    public void folderSizeOfAPlainFileIsNothing() throws Exception {
        // folderSize gives 0 for a path that is a plain file rather than a folder, although this
        // file holds 11 bytes ("alice/a.jpg").
        assertEquals(0, FileHelper.folderSize(standIn.media("alice", "a.jpg")));
    }
}
