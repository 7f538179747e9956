/*
 * Checks the gallery of saved downloads. The saved helper puts files into per-network folders,
 * GalleryActivity counts them onto cards, and a card opens DownloadedActivity for its folder. The
 * result of that screen is handed back by hand with receiveResult, after which the card's count
 * must refresh. Deleting a folder must hide its card, and the empty-state animation must show only
 * once nothing is left.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.row;
import static com.meta.downloader.Screens.saved;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    /**
     * Idles after pressing the toolbar's back so the finish and any result are processed before
     * the test checks them.
     */
    private static void backOn(androidx.appcompat.widget.Toolbar toolbar) {
        back(toolbar);
        idle();
    }

    @Test
    public void cardsCountEachNetworkAndOpenItsDownloadsWhoseDeletesRefreshTheCard() throws Exception {
        saved("Instagram", "a.jpg");
        saved("Instagram", "b.jpg");
        saved("Facebook", "c.mp4");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Counts follow the files: two Instagram files give "2 Items" and one Facebook file gives
        // "1 Items"; the third card has no folder so it stays hidden, and the empty-state
        // animation stays hidden while any files exist.
        assertEquals("2 Items", gallery.binding.instaCount.getText().toString());
        assertEquals("1 Items", gallery.binding.FbCount.getText().toString());
        assertEquals(View.GONE, gallery.binding.WapCard.getVisibility());
        assertEquals(View.GONE, gallery.binding.lottieAnimation.getVisibility());

        gallery.binding.instagramCard.performClick();
        Intent opened = shadowOf(gallery).getNextStartedActivity();
        assertEquals(DownloadedActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Instagram", opened.getStringExtra("folderName"));

        // The started intent is replayed into a real DownloadedActivity, since Robolectric only
        // records the start.
        DownloadedActivity downloads = Robolectric.buildActivity(DownloadedActivity.class, opened).setup().get();
        idle();
        RecyclerView list = downloads.findViewById(R.id.fragmentHolder).findViewById(R.id.statusRecycler);
        assertEquals(2, list.getAdapter().getItemCount());
        row(list, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        backOn(downloads.binding.toolbar);
        assertEquals(Activity.RESULT_OK, shadowOf(downloads).getResultCode());
        // The gallery receives the downloads screen's own result intent, and its Instagram count
        // drops from 2 to 1 after the delete.
        shadowOf(gallery).receiveResult(opened, Activity.RESULT_OK, shadowOf(downloads).getResultIntent());
        idle();
        assertEquals("1 Items", gallery.binding.instaCount.getText().toString());

        backOn(gallery.binding.toolbar);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void deletingEveryNetworkEmptiesItsFolderHidesItsCardAndLeavesTheEmptyState() throws Exception {
        File insta = saved("Instagram", "a.jpg");
        File fb = saved("Facebook", "c.mp4");
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class).setup().get();

        gallery.binding.deleteInstaFolder.performClick();
        // Cancelling the confirmation must leave the file; confirming removes the whole Instagram
        // folder, not just the file inside it.
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(insta.exists());
        gallery.binding.deleteInstaFolder.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(insta.getParentFile().exists());
        assertEquals(View.GONE, gallery.binding.instagramCard.getVisibility());
        assertEquals("Deleted Successfully", ShadowToast.getTextOfLatestToast());
        // The animation stays hidden while the Facebook card remains, and appears only after that
        // last folder is deleted.
        assertEquals(View.GONE, gallery.binding.lottieAnimation.getVisibility());

        gallery.binding.deleteFbFolder.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(fb.exists());
        assertEquals(View.GONE, gallery.binding.FbCard.getVisibility());
        assertEquals(View.VISIBLE, gallery.binding.lottieAnimation.getVisibility());
    }
}
