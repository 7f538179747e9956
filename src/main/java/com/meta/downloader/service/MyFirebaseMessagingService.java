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
import com.meta.downloader.MainActivity;
import com.meta.downloader.R;

import d0.l_2;

import p9.c_2;

import t.a_2;

import xa.v_2;
import xa.x_2;

import y7.i_2;
import y7.j_2;
import y7.t_2;

import app.dispatch.TaskAdapter;

/**
 * Receives push messages; only messages that carry a "web_url" data entry and a notification part
 * produce a visible notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public final String TAG = MyFirebaseMessagingService.class.getSimpleName();

    @Override
    public void onMessageReceived(x_2 remoteMessage) {
        // Check if message contains a data payload.
        String webUrl = null;
        // The data map is built once from the raw bundle and cached in v. Only String values are
        // kept, and transport keys ("google." and "gcm." prefixes, from, message_type,
        // collapse_key) are skipped.
        if (remoteMessage.v == null) {
            Bundle bundle = remoteMessage.u;
            a_2<String, String> arrayMap = new a_2<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.")
                        && !key.startsWith("gcm.")
                        && !key.equals("from")
                        && !key.equals("message_type")
                        && !key.equals("collapse_key")) {
                    arrayMap.put(key, (String) value);
                }
            }
            remoteMessage.v = arrayMap;
        }
        // Messages without "web_url" are ignored entirely, and nothing is shown for them.
        if(remoteMessage.v != null && remoteMessage.v.containsKey("web_url")) {
            webUrl = remoteMessage.v.get("web_url");
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("web_url", webUrl);
            // SINGLE_TOP lets a MainActivity already on top receive the URL instead of stacking a
            // second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            l_2 notificationBuilder =
                    new l_2(this, channelId);
            notificationBuilder.s.icon = R.drawable.ic_launcher_round;
            notificationBuilder.c(true);
            notificationBuilder.g(defaultSoundUri);

            notificationBuilder.o = e0.a_2.d_2.a(this,R.color.colorPrimary);
            notificationBuilder.g = pendingIntent;
            // The notification part is parsed from the same bundle at most once and cached in w.
            if (remoteMessage.w == null && v_2.l(remoteMessage.u)) {
                remoteMessage.w = new x_2.a_2(new v_2(remoteMessage.u), null);
            }
            x_2.a_2 notification = remoteMessage.w;

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Meta Downloader Recommendation",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Without a notification part nothing is posted, even when web_url is present.
            if(notification != null) {
                String title = notification.a;
                String message = notification.b;
                if (title != null) {
                    notificationBuilder.e(title);
                }
                if (message != null) {
                    notificationBuilder.d(message);
                }
                // The fixed id 0 means each new notification replaces the previous one.
                notificationManager.notify(0, notificationBuilder.a());
            }
        }
    }


    @Override
    public void onDeletedMessages() {

    }

    @Override
    public void onNewToken(String s) {
        Log.d(TAG, "Refreshed token: " + s);
    }

    @Override
    public void onCreate() {
        FirebaseMessaging messaging;
        // The token request comes from one of two sources. Either way, its completion is handed to
        // TaskAdapter.
        synchronized (FirebaseMessaging.class) {
            messaging = FirebaseMessaging.getInstance(c_2.b());
        }
        // Fetch the current registration token.
        qa.a_2 instanceIdInternal = messaging.b;
        i_2 tokenTask;
        if (instanceIdInternal != null) {
            tokenTask = instanceIdInternal.a();
        } else {
            j_2 taskSource = new j_2<>();
            messaging.h.execute(new t_2(messaging, taskSource));
            tokenTask = taskSource.a;
        }
        tokenTask.c(new TaskAdapter(MyFirebaseMessagingService.this));
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
