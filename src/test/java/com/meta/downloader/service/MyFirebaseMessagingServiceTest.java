/*
 * Drives the Firebase messaging service under Robolectric with hand-built messages and checks what
 * reaches the NotificationManager. A message with a web_url extra should post one notification.
 * Tapping it should start MainActivity with that URL, and MainActivity should then start a view
 * intent for the page. A later message's link replaces the earlier one, and a message without
 * web_url posts nothing. Each test builds its own service.
 */
package com.meta.downloader.service;

import static com.meta.downloader.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.meta.downloader.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * Builds the message from a Bundle. When webUrl is null the key is left out, which is the
     * no-link case. The gcm.n keys give the message its notification title and body, so later
     * checks can match the title "New on the site".
     */
    private static RemoteMessage message(String webUrl) {
        Bundle bundle = new Bundle();
        if (webUrl != null) {
            bundle.putString("web_url", webUrl);
        }
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "New on the site");
        bundle.putString("gcm.n.body", "Tap to open");
        return new RemoteMessage(bundle);
    }

    @Test
    public void pushWithWebUrlPostsNotificationThatOpensMainActivityOnIt() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("http://127.0.0.1:8080/page"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // A single message must yield exactly one posted notification, so the notification at
        // index 0 below is the one just sent.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("New on the site", notification.extras.getString(Notification.EXTRA_TITLE));
        // The saved intent behind the content PendingIntent is what a tap would launch, so its
        // component and web_url extra show where the tap leads.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8080/page", tap.getStringExtra("web_url"));

        // The tapped notification starts MainActivity, which opens the page.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The started activity is read only after idle(), so the page-opening step MainActivity
        // takes during or after setup has had its chance to run.
        idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("http://127.0.0.1:8080/page"), view.getData());
    }

    @Test
    public void aNewerPushOpensItsOwnLink() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message("http://127.0.0.1:8080/first"));
        service.onMessageReceived(message("http://127.0.0.1:8080/second"));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // After two messages, index 0 must carry the second link, not the first one.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("http://127.0.0.1:8080/second",
                shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("web_url"));
    }

    @Test
    public void pushWithoutWebUrlPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(message(null));

        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // With no web_url, no notification at all may appear, not even one without a link.
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
