/*
 * Robolectric tests for WhatsappActivity, whose navigation host shows a WhatsappFragment for the
 * images or videos tab or a DownloaderFragment for saved files. The status helper writes files
 * into the two status folders on external storage, the open helper builds the activity, and shown
 * finds the displayed fragment after idling the main looper. Tests click the tab buttons and list
 * rows, then check filterType, adapter contents, view visibility, files copied into savePath,
 * snackbar text and started intents.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.row;
import static com.meta.downloader.Screens.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.fragments.DownloaderFragment;
import com.meta.downloader.fragments.WhatsappFragment;
import com.meta.downloader.ui.ImageActivity;
import com.meta.downloader.ui.VideoActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WhatsappActivityTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    /**
     * Set by open and read by shown and the tests, so shown is only usable after an open.
     */
    private WhatsappActivity activity;

    /** A status file in the WhatsApp (or Business) status folder on shared storage; its bytes are its name. */
    private static File status(String app, String name) throws Exception {
        // The path is the external storage root, then the app folder, then Media/.Statuses/ and
        // the name; the parent folders are made first because Files.write does not create them.
        File file = new File(Environment.getExternalStorageDirectory(), app + "/Media/.Statuses/" + name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private WhatsappFragment open() {
        activity = Robolectric.buildActivity(WhatsappActivity.class).setup().get();
        return (WhatsappFragment) shown();
    }

    private Fragment shown() {
        // Idling first lets a navigation started by a click complete; the primary navigation
        // fragment of the host's child manager is the destination currently displayed.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String name(WhatsappFragment fragment, int position) {
        // Items hold full paths, so rows are compared by file name alone.
        return new File(fragment.statusAdapter.items.get(position).getPath()).getName();
    }

    @Test
    public void tabsSwitchImagesVideosAndDownloadsRowOpensTheStoreToolbarLeaves() {
        // The images tab is the default with filterType 1, the videos tab gives 2, and the
        // downloads tab shows a DownloaderFragment for "Whatsapp"; returning to images must also
        // leave its button checked in socialBar.
        assertEquals(1, open().filterType);
        activity.findViewById(R.id.videos).performClick();
        assertEquals(2, ((WhatsappFragment) shown()).filterType);
        activity.findViewById(R.id.downloads).performClick();
        assertEquals("Whatsapp", ((DownloaderFragment) shown()).socialMedia);
        activity.findViewById(R.id.images).performClick();
        assertEquals(1, ((WhatsappFragment) shown()).filterType);
        assertEquals(R.id.images, activity.binding.socialBar.getCheckedButtonId());

        // The open button starts a view intent for the store page of package com.whatsapp.
        activity.binding.openWhatsapp.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp",
                shadowOf(activity).getNextStartedActivity().getDataString());
        back(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachTabListsItsKindFromBothWhatsappFolders() throws Exception {
        // Two images in different folders and one video: the images tab must list a.jpg from the
        // plain folder before b.jpg from the Business folder, and the videos tab only c.mp4.
        status("WhatsApp", "a.jpg");
        status("WhatsApp Business", "b.jpg");
        status("WhatsApp Business", "c.mp4");
        WhatsappFragment images = open();
        assertEquals(2, images.statusAdapter.getItemCount());
        assertEquals("a.jpg", name(images, 0));
        assertEquals("b.jpg", name(images, 1));
        activity.findViewById(R.id.videos).performClick();
        WhatsappFragment videos = (WhatsappFragment) shown();
        assertEquals(1, videos.statusAdapter.getItemCount());
        assertTrue(videos.statusAdapter.items.get(0).isVideo());
        assertEquals(View.VISIBLE, videos.binding.statusRecycler.getVisibility());
    }

    @Test
    public void noStatusesShowTheEmptyAnimation() {
        // With no status files the empty animation is shown and the list is hidden.
        WhatsappFragment fragment = open();
        assertEquals(View.VISIBLE, fragment.binding.emptyAnimation.getVisibility());
        assertEquals(View.GONE, fragment.binding.statusRecycler.getVisibility());
    }

    @Test
    public void aSavedStatusIsCopiedAndListedAsDownloadedAndAVanishedOneFails() throws Exception {
        status("WhatsApp", "a.jpg");
        File gone = status("WhatsApp Business", "b.jpg");
        WhatsappFragment fragment = open();
        // No await is needed: the copy and the flag are checked right after the click, and the
        // copied bytes equal the name written by status.
        row(fragment.binding.statusRecycler, 0).findViewById(R.id.saveButton).performClick();
        File saved = new File(fragment.savePath, "a.jpg");
        assertEquals("a.jpg", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        assertTrue(fragment.statusAdapter.items.get(0).isDownloaded());
        assertEquals("Downloaded Successfully", shownText(fragment.snackbar));
        // A downloaded row shows downloadedLayout and hides both the download and delete buttons.
        View savedRow = row(fragment.binding.statusRecycler, 0);
        assertEquals(View.VISIBLE, savedRow.findViewById(R.id.downloadedLayout).getVisibility());
        assertEquals(View.GONE, savedRow.findViewById(R.id.downloadButton).getVisibility());
        assertEquals(View.GONE, savedRow.findViewById(R.id.deleteButton).getVisibility());

        // Deleting the source before saving makes the copy fail, so the row stays undownloaded and
        // the failure text is shown.
        gone.delete();
        row(fragment.binding.statusRecycler, 1).findViewById(R.id.saveButton).performClick();
        assertFalse(fragment.statusAdapter.items.get(1).isDownloaded());
        assertEquals("Download Failed, Please try again..", shownText(fragment.snackbar));

        // A freshly opened activity marks a.jpg as downloaded again, so the flag is rebuilt from
        // the copy in savePath.
        assertTrue(open().statusAdapter.items.get(0).isDownloaded());
    }

    @Test
    public void anImageOpensTheImageViewerAVideoTheVideoViewerWhoseResultMarksTheRow() throws Exception {
        File image = status("WhatsApp", "a.jpg");
        status("WhatsApp", "c.mp4");
        WhatsappFragment fragment = open();
        row(fragment.binding.statusRecycler, 0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        // For an image, download_url is the status file's own path and isFromWhatsapp is set.
        assertEquals(image.getPath(), viewer.getStringExtra("download_url"));
        assertTrue(viewer.getBooleanExtra("isFromWhatsapp", false));

        activity.findViewById(R.id.videos).performClick();
        WhatsappFragment videos = (WhatsappFragment) shown();
        row(videos.binding.statusRecycler, 0).performClick();
        viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("c.mp4", viewer.getStringExtra("savedPath"));
        // The result targets adapter position 0 of the videos fragment, whose row must then be
        // marked downloaded.
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", 0).putExtra("isDownloaded", true));
        assertTrue(videos.statusAdapter.items.get(0).isDownloaded());
    }
}
