/*
 * Checks that IGActivity's tab buttons move its navigation controller between the Instagram and
 * downloads destinations, and that its other buttons leave the screen.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meta.downloader.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IGActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own freshly set-up
     * activity.
     */
    private final IGActivity activity = Robolectric.buildActivity(IGActivity.class).setup().get();

    private int destination() {
        // Idles first so the tab click's navigation has completed before the destination is read.
        idle();
        return activity.navController.getCurrentDestination().getId();
    }

    @Test
    public void tabsSwitchToDownloadsAndBack() {
        activity.findViewById(R.id.downloads).performClick();
        assertEquals(R.id.downloaderFragment, destination());
        activity.findViewById(R.id.insta).performClick();
        assertEquals(R.id.instaFragment, destination());
        assertEquals(R.id.insta, activity.binding.socialBar.getCheckedButtonId());
    }

    @Test
    public void rowOpensTheStorePageAndToolbarBackLeaves() {
        activity.findViewById(R.id.openInstaApp).performClick();
        // The open-app button starts a view intent for the app's store page.
        assertEquals("https://play.google.com/store/apps/details?id=com.instagram.android",
                shadowOf(activity).getNextStartedActivity().getDataString());
        back(activity.binding.toolBar);
        assertTrue(activity.isFinishing());
    }
}
