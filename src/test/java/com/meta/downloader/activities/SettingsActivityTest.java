/*
 * Checks the preference screen of SettingsActivity. Each preference is found by key in
 * SettingsFragment and clicked through click, which returns whatever activity that click started.
 * The tests cover clearing the cache, the feedback, share and rate intents, and the theme dialog
 * with its night mode and stored value. They also cover the ads switch, whose stored value later
 * screens read when deciding whether to load ads.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.await;
import static com.meta.downloader.Screens.back;
import static com.meta.downloader.Screens.idle;
import static com.meta.downloader.Screens.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.Preference;

import com.meta.downloader.R;
import com.meta.downloader.ui.ImageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Collection;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Built fresh for each test because JUnit creates a new instance per test; the fragment is
     * taken from the activity's settings container.
     */
    private final SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
    private final SettingsActivity.SettingsFragment fragment = (SettingsActivity.SettingsFragment)
            activity.getSupportFragmentManager().findFragmentById(R.id.settings);

    private Intent click(String key) {
        Preference preference = fragment.findPreference(key);
        preference.performClick();
        idle();
        // Idles so the click's work runs first; returns null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void toolbarBackLeaves() {
        back(activity.binding.toolbar);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void clearCacheEmptiesTheCacheDirAndShowsWhatRemains() throws Exception {
        File junk = new File(activity.getCacheDir(), "junk.bin");
        // 5000 bytes of junk give the cache something to clear; afterwards the summary reports the
        // remaining size as 0 Bytes.
        Files.write(junk.toPath(), new byte[5000]);
        click("clearCache");
        await(() -> ShadowToast.getLatestToast() != null);
        assertFalse(junk.exists());
        assertEquals(activity.getString(R.string.cache_clear_success), ShadowToast.getTextOfLatestToast());
        assertEquals("Clear application cache \t ~(0 Bytes)", fragment.findPreference("clearCache").getSummary().toString());
    }

    @Test
    public void feedbackShareAndRateOpenTheirApps() {
        // Feedback is wrapped in a chooser whose inner intent is a mailto SENDTO to the app's
        // feedback address.
        Intent feedback = click("feedback").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertEquals("mailto:" + activity.getString(R.string.feedback_email), feedback.getDataString());

        Intent share = click("shareApp");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_app_text, " "), share.getStringExtra(Intent.EXTRA_TEXT));

        click("rateApp");
        // Accepting both dialogs in turn leads to the app's store page; declining the first dialog
        // leads to the feedback mail chooser instead.
        press(DialogInterface.BUTTON_POSITIVE);
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(activity.getString(R.string.app_play_store_url), shadowOf(activity).getNextStartedActivity().getDataString());
        click("rateApp");
        press(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_SENDTO, ((Intent) shadowOf(activity).getNextStartedActivity()
                .getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void themeChoiceSetsTheNightModeAndIsKeptForTheNextStart() throws Exception {
        // Activities that earlier tests left alive in this JVM would be recreated with ours.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        // The field is private and static, so it is read through reflection with no instance.
        delegates.setAccessible(true);
        ((Collection<WeakReference<AppCompatDelegate>>) delegates.get(null)).removeIf(d -> d.get() != activity.getDelegate());
        click("theme");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Choosing the second entry, at position 1, turns night mode on and stores "2" under
        // theme, so the stored value is not the list position.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("2", activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getString("theme", null));
    }

    @Test
    public void adsSwitchedOffLoadNoAdOnTheScreens() {
        click("showAds");
        // The switch starts on, and one click stores false under showAds.
        assertFalse(activity.getSharedPreferences(activity.getString(R.string.app_name), Context.MODE_PRIVATE)
                .getBoolean("showAds", true));
        ShadowLog.clear();
        Robolectric.buildActivity(ImageActivity.class).setup();
        idle();
        // With ads off, ImageActivity logs nothing under the AdMob tag; after the switch is turned
        // back on, it does.
        assertTrue(ShadowLog.getLogsForTag("Google-AdMob").isEmpty());
        click("showAds");
        Robolectric.buildActivity(ImageActivity.class).setup();
        idle();
        assertFalse(ShadowLog.getLogsForTag("Google-AdMob").isEmpty());
    }
}
