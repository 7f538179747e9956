/*
 * Robolectric tests for InstaFragment inside IGActivity. The open helper writes the given cookie
 * string, or null, to the "instaPref" preferences and then builds the activity, so the fragment
 * starts logged in or out. Media registered per user with the StandIn rule feeds the story tray
 * and the post lookups. Tests type or paste links, click rows, buttons and the login switch, then
 * check the URL field's error, started intents, adapter contents, files in savePath, and the
 * stored cookies and flags.
 */
package com.meta.downloader.fragments;

import static com.meta.downloader.Screens.await;
import static com.meta.downloader.Screens.press;
import static com.meta.downloader.Screens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.meta.downloader.DeviceStorage;
import com.meta.downloader.R;
import com.meta.downloader.activities.IGActivity;
import com.meta.downloader.activities.PostActivity;
import com.meta.downloader.activities.UserProfileActivity;
import com.meta.downloader.activities.WebActivity;
import com.meta.downloader.ui.ImageActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.net.StandIn;

@RunWith(RobolectricTestRunner.class)
public class InstaFragmentTest {
    @Rule
    public DeviceStorage storage = new DeviceStorage();

    @Rule
    public StandIn standIn = new StandIn();

    private IGActivity activity;

    private InstaFragment open(String cookies) {
        // The preference is written before the activity is built so the fragment sees the cookie
        // from its first setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("instaPref", Context.MODE_PRIVATE).edit()
                .putString("cookies", cookies).apply();
        activity = Robolectric.buildActivity(IGActivity.class).setup().get();
        return (InstaFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void pasteTakesOnlyAnInstagramLink() {
        InstaFragment fragment = open(null);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // An Instagram link is pasted into the field. A non-Instagram link leaves the field empty
        // even though it held a link before. A clip carrying only a URI also yields an empty
        // field.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/abc/"));
        fragment.binding.pasteUrl.performClick();
        assertEquals("https://www.instagram.com/p/abc/", fragment.binding.urlInput.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://example.com/p/abc/"));
        fragment.binding.pasteUrl.performClick();
        assertEquals("", fragment.binding.urlInput.getText().toString());
        clipboard.setPrimaryClip(ClipData.newRawUri("", android.net.Uri.parse("tel:123")));
        fragment.binding.pasteUrl.performClick();
        assertEquals("", fragment.binding.urlInput.getText().toString());
    }

    @Test
    public void aPostLinkGetsTheSessionOnlyOnInstagram() throws Exception {
        // Recorded requests read as path, a space, then the cookie sent. The first link contains
        // instagram.com only in its path, so it must be requested with the not_loggedIn_cookie
        // text. The real link carries sessionid=42.
        java.util.List<String> requests = standIn.recordCookies();
        InstaFragment fragment = open("sessionid=42");
        for (String link : new String[]{"https://example.org/instagram.com/p/alice/", "https://www.instagram.com/p/alice/"}) {
            fragment.binding.urlInput.setText(link);
            fragment.binding.submitButton.performClick();
        }
        await(() -> requests.size() >= 3);
        assertTrue(requests.contains("/instagram.com/p/alice/ " + fragment.getString(R.string.not_loggedIn_cookie)));
        assertTrue(requests.contains("/p/alice/ sessionid=42"));
    }

    @Test
    public void aTypedLinkIsCheckedAndAPrivatePostReportsWhy() throws Exception {
        InstaFragment fragment = open(null);
        // Validation runs as the text changes: "hello" is not a URL, an example.com link is not an
        // Instagram link, and a valid link clears the error. The GO action then submits, and the
        // post of the unregistered user reports the private-post message.
        fragment.binding.urlInput.setText("hello");
        assertEquals(fragment.getString(R.string.error_not_url), fragment.binding.urlLayout.getError().toString());
        fragment.binding.urlInput.setText("https://example.com/p/abc/");
        assertEquals(fragment.getString(R.string.error_not_instagram_link), fragment.binding.urlLayout.getError().toString());
        fragment.binding.urlInput.setText("https://www.instagram.com/p/nobody/");
        assertNull(fragment.binding.urlLayout.getError());
        fragment.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        await(() -> fragment.binding.urlLayout.getError() != null);
        assertEquals("It is a private page post, please login to download the private posts",
                fragment.binding.urlLayout.getError().toString());
    }

    @Test
    public void aPostLinkOpensThePostListAndAnyOtherLinkTheProfile() throws Exception {
        standIn.media("alice", "a1.jpg");
        InstaFragment fragment = open(null);
        fragment.binding.urlInput.setText("https://www.instagram.com/p/alice/");
        fragment.binding.submitButton.performClick();
        // A one-element array lets the lambda keep the intent it polled, because
        // getNextStartedActivity removes it and a lambda can only capture effectively final
        // locals.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(PostActivity.class.getName(), started[0].getComponent().getClassName());
        // insta_posts holds one post, matching alice's single registered file.
        assertEquals(1, ((java.util.List<?>) started[0].getSerializableExtra("insta_posts")).size());
        // A link that is not a post opens UserProfileActivity at once, passing the raw link as
        // userId, so no await is needed.
        fragment.binding.urlInput.setText("https://www.instagram.com/alice");
        fragment.binding.submitButton.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("https://www.instagram.com/alice", profile.getStringExtra("userId"));
    }

    @Test
    public void aWebLoginLoadsTheTrayAndAnAccountsStoriesWhichSaveAndDelete() throws Exception {
        standIn.media("alice", "a1.jpg");
        standIn.media("bob", "b1.jpg");
        InstaFragment fragment = open(null);
        // Logged out, viewStories is visible. The test then stores the cookie itself and returns
        // the extras WebActivity sends on a login.
        assertEquals(View.VISIBLE, fragment.binding.viewStories.getVisibility());
        fragment.binding.openInstagram.performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), login.getComponent().getClassName());
        fragment.prefs.edit().putString("cookies", "sessionid=42").apply();
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("isFromWebView", true).putExtra("isLoggedIn", true));
        // The tray fills with the two registered users, alice then bob, and the login switch is
        // checked.
        await(() -> fragment.trayAdapter.getItemCount() == 2);
        assertTrue(fragment.binding.loginSwitch.isChecked());

        // Row 1 is bob, so his single story b1.jpg is listed.
        row(fragment.binding.users, 1).performClick();
        await(() -> fragment.postAdapter.getItemCount() == 1);
        assertEquals("b1.jpg", fragment.postAdapter.items.get(0).getFilePath());

        // Saving writes b1.jpg into savePath and sets showPosts; a confirmed delete removes the
        // file, clears the flag and sets showStories.
        row(fragment.binding.items, 0).findViewById(R.id.saveButton).performClick();
        await(() -> fragment.postAdapter.items.get(0).isDownloaded());
        File saved = new File(fragment.savePath, "b1.jpg");
        assertTrue(saved.isFile());
        assertTrue(fragment.showPosts);

        row(fragment.binding.items, 0).findViewById(R.id.deleteButton).performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(saved.exists());
        assertFalse(fragment.postAdapter.items.get(0).isDownloaded());
        assertTrue(fragment.showStories);
    }

    @Test
    public void aStoryOpensTheViewerWhoseResultMarksTheRow() throws Exception {
        standIn.media("alice", "a1.jpg");
        InstaFragment fragment = open("sessionid=42");
        await(() -> fragment.trayAdapter.getItemCount() == 1);
        row(fragment.binding.users, 0).performClick();
        await(() -> fragment.postAdapter.getItemCount() == 1);
        // The viewer gets the story's file name as savedPath, and a result for position 0 must
        // mark that row.
        row(fragment.binding.items, 0).performClick();
        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("a1.jpg", viewer.getStringExtra("savedPath"));
        shadowOf(activity).receiveResult(viewer, Activity.RESULT_OK,
                new Intent().putExtra("adapterPos", 0).putExtra("isDownloaded", true));
        assertTrue(fragment.postAdapter.items.get(0).isDownloaded());
    }

    @Test
    public void turningTheSwitchOffLogsOutOnceConfirmedAndLeavesNoSessionOrStories() throws Exception {
        standIn.media("alice", "a1.jpg");
        InstaFragment fragment = open("sessionid=42");
        await(() -> fragment.trayAdapter.getItemCount() == 1);
        row(fragment.binding.users, 0).performClick();
        await(() -> fragment.postAdapter.getItemCount() == 1);
        // Turning the switch off asks for confirmation. Confirming clears the cookies to "",
        // unchecks the switch, shows viewStories, hides the list and empties postAdapter.
        // Afterwards the unregistered post again reports the private-post message.
        fragment.binding.loginSwitch.performClick();
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("", fragment.prefs.getString("cookies", ""));
        assertFalse(fragment.binding.loginSwitch.isChecked());
        assertEquals(View.VISIBLE, fragment.binding.viewStories.getVisibility());
        assertEquals(View.GONE, fragment.binding.items.getVisibility());
        assertEquals(0, fragment.postAdapter.getItemCount());
        fragment.binding.urlInput.setText("https://www.instagram.com/p/nobody/");
        fragment.binding.urlInput.onEditorAction(EditorInfo.IME_ACTION_GO);
        await(() -> fragment.binding.urlLayout.getError() != null);
        assertEquals("It is a private page post, please login to download the private posts",
                fragment.binding.urlLayout.getError().toString());
    }
}
