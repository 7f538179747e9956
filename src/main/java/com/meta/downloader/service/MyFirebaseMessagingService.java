/*
 * Turns incoming push messages into a notification when their data carries a "web_url" entry;
 * tapping it opens MainActivity with that URL as an extra. The notification is posted only when
 * the message also has a notification part, whose title and body fill in the text. On creation the
 * service asks FirebaseMessaging for the current registration token and hands the completed task
 * to a TaskAdapter, while token refreshes are only logged.
 */
package com.meta.downloader.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.meta.downloader.MainActivity;
import com.meta.downloader.R;

import androidx.core.app.NotificationCompat;

import androidx.core.content.ContextCompat;

import app.dispatch.TaskAdapter;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final int NOTIFICATION_ID = 0;

    public final String tag = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a data payload.
        String webUrl = null;
        // A message with no "web_url" data key produces no notification at all.
        if(remoteMessage.getData() != null && remoteMessage.getData().containsKey("web_url")) {
            webUrl = remoteMessage.getData().get("web_url");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("web_url", webUrl);
            // SINGLE_TOP hands the intent to an existing MainActivity at the top of the stack
            // through onNewIntent instead of starting another copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 with FLAG_UPDATE_CURRENT makes every message reuse one pending intent
            // and overwrite its extras, so an older notification would open the newest URL;
            // ONE_SHOT lets it fire only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher_round);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);

            notificationBuilder.setColor(ContextCompat.getColor(this,R.color.colorPrimary));
            notificationBuilder.setContentIntent(pendingIntent);
            RemoteMessage.Notification notification = remoteMessage.getNotification();

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel with an existing id each time is allowed; the system keeps
                // the existing channel's importance and only updates its name.
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Meta Downloader Recommendation",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // For a data-only message everything above is built, but nothing is posted.
            if(notification != null) {
                String title = notification.getTitle();
                String message = notification.getBody();
                if (title != null) {
                    notificationBuilder.setContentTitle(title);
                }
                if (message != null) {
                    notificationBuilder.setContentText(message);
                }
                // A fixed id of 0 makes each new message replace the previous notification instead
                // of adding another.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }


    @Override
    public void onDeletedMessages() {

    }

    @Override
    public void onNewToken(String s) {
        Log.d(tag, "Refreshed token: " + s);
    }

    @Override
    public void onCreate() {
        // Fetch the current registration token.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new TaskAdapter(MyFirebaseMessagingService.this));
        // The token request is only started here; its result arrives later, asynchronously,
        // through the TaskAdapter listener.
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
