package com.meta.downloader.utils;

import static com.meta.downloader.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.meta.downloader.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/*
 * The process lifecycle and androidx.startup's initializer are process-wide singletons, which
 * Robolectric keeps for all tests of one sandbox. Native graphics gives this test a sandbox of its
 * own, so that it starts as the app does, in a new process.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {

    private static long appOpenFailures() {
        return ShadowLog.getLogsForTag("Google-AdMob").stream()
                .filter(log -> log.msg.startsWith("App open ad failed to load")).count();
    }

    @Test
    public void appComingToTheForegroundRequestsAnAppOpenAdUnlessAdsAreOff() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication()
                .getSharedPreferences("Meta Downloader", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("showAds", false).commit();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        assertEquals(0, appOpenFailures());

        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        prefs.edit().putBoolean("showAds", true).commit();
        main.start().resume();
        idle();
        assertEquals(1, appOpenFailures());
    }
}
