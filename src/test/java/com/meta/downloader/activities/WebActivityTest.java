/*
 * Checks that WebActivity treats the page's cookies as a login only once a session cookie exists.
 * A first onPageFinished with no cookie leaves the "cookies" preference unset. After sessionid=42
 * is placed in CookieManager, a second call stores that string and finishes the activity,
 * returning RESULT_OK with isFromWebView and isLoggedIn both true.
 */
package com.meta.downloader.activities;

import static com.meta.downloader.Screens.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;

import app.net.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void aSessionCookieIsStoredAndReturnedAsALogin() throws Exception {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        String page = "https://www.instagram.com/";
        // The installed WebViewClient is called directly, so onPageFinished runs only when and as
        // often as the test invokes it.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, page);
        assertNull(activity.preferences.getString("cookies", null));
        CookieManager.getInstance().setCookie(page, "sessionid=42");
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, page);
        // Waits for the activity to finish before reading the stored preference and the result it
        // set.
        await(activity::isFinishing);
        assertEquals("sessionid=42", activity.preferences.getString("cookies", null));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("isFromWebView", false) && result.getBooleanExtra("isLoggedIn", false));
    }
}
