/*
 * Starts the launcher activity under Robolectric and checks that each of its five section buttons
 * opens the matching activity, which is then built from the started intent and must be shown. A
 * second case turns ads off in shared preferences before launch, then expects the ad placeholder
 * to be hidden and no ad load failure in the log.
 */
package com.meta.downloader;

import static com.meta.downloader.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.meta.downloader.activities.FbActivity;
import com.meta.downloader.activities.GalleryActivity;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.SettingsActivity;
import com.meta.downloader.activities.WhatsappActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void appStartsAtMainActivityAndOpensEachSection() {
        // The application object must be App, which shows the manifest's application class is the
        // one in use.
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        // The launcher query is limited to the app's own package, and its first match must be
        // MainActivity.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.meta.downloader");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs the work posted to the main looper before the buttons are read.
        idle();
        // Buttons and screens are paired by index, so reordering one array without the other
        // breaks the check.
        View[] buttons = {main.binding.instagram, main.binding.facebook, main.binding.whatsapp,
                main.binding.gallery, main.binding.settings};
        Class<?>[] screens = {IGActivity.class, FbActivity.class, WhatsappActivity.class,
                GalleryActivity.class, SettingsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            // getNextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            Intent opened = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            // The section is built from the very intent the click produced, so any extras it
            // carries reach the new screen.
            Activity section = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), opened).setup().get();
            idle();
            assertTrue(section.getWindow().getDecorView().isShown());
        }
    }

    @Test
    public void adsSwitchedOffRequestNoBannerOrNativeAd() {
        // commit writes synchronously, so MainActivity reads showAds as false when it is created.
        // The preference file name must match the one the app reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("Meta Downloader", Context.MODE_PRIVATE)
                .edit().putBoolean("showAds", false).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(View.GONE, main.binding.adPlaceholder.getVisibility());
        // With ads off no request is made, so the AdMob log tag holds no onAdFailedToLoad line. A
        // request that failed would leave one.
        assertTrue(ShadowLog.getLogsForTag("Google-AdMob").stream()
                .noneMatch(log -> log.msg.startsWith("onAdFailedToLoad")));
    }
}
