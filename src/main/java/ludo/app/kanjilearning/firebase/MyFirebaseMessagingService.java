/*
 * Handles incoming Firebase data messages: a non-empty "content" value goes out as a local
 * broadcast when the repository reports the app visible, and otherwise as a system notification
 * that opens SplashActivity. A message without content may instead carry an "ads" value that sets
 * the repository's show-ads flag. appRepository is injected in onCreate before any message
 * handling, and on Android O and later the notification path creates its channel before posting.
 */
package ludo.app.kanjilearning.firebase;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import java.util.Map;

import javax.inject.Inject;

import ludo.app.kanjilearning.R;
import ludo.app.kanjilearning.feature.splash.SplashActivity;
import ludo.app.kanjilearning.repository.AppRepository;

public final class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion();
    @Inject
    public AppRepository appRepository;

    private final void broadcastMessage(String message) {
        // Receivers must register for this action and read the text from the Arg_Message extra.
        Intent intent = new Intent("Action_Notification");

        intent.putExtra("Arg_Message", message);

        LocalBroadcastManager.getInstance((Context) MyFirebaseMessagingService.this).sendBroadcast(intent);
    }

    @SuppressLint({"NewApi"})
    private final void showNotification(String message) {
        Context context = (Context) MyFirebaseMessagingService.this;

        Intent intent;
        intent = new Intent((Context) MyFirebaseMessagingService.this, SplashActivity.class);

        // The flags ask for existing activities to be cleared when SplashActivity starts from the
        // notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // With request code 0 and FLAG_ONE_SHOT, the pending intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(
                context, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context, "kanjilearning_notification_channel_id");
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setSound(defaultSoundUri)
                .setContentText((CharSequence) message)
                .setContentIntent(pendingIntent)
                .setStyle((NotificationCompat.Style) new NotificationCompat.BigTextStyle().bigText((CharSequence) message))
                .setContentTitle((CharSequence) MyFirebaseMessagingService.this.getResources().getString(R.string.app_name))
                .setAutoCancel(true);

        // Android 5.0 through 6.x (API 21 to 23) get the white icon tinted with colorPrimary; for
        // example API 23 takes the else branch, while API 19 and API 24 use ic_launcher.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            builder.setSmallIcon(R.mipmap.ic_launcher_white);
            builder.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
        }

        NotificationManager notificationManager =
                (NotificationManager) MyFirebaseMessagingService.this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Uses the same id as the builder so that the notification lands in this channel.
            NotificationChannel channel = new NotificationChannel("kanjilearning_notification_channel_id",
                    (CharSequence) getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
        if (notificationManager != null) {
            // The id is the message's hashCode, so a second message with identical text replaces
            // the earlier notification instead of adding one.
            notificationManager.notify(message.hashCode(), builder.build());
        }
    }

    private final boolean hasContent(String content) {
        return !TextUtils.isEmpty((CharSequence) content);
    }

    private final boolean hasAds(String ads) {
        return !TextUtils.isEmpty((CharSequence) ads);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String content;
        String ads;

        // Only data payloads are handled; a message with an empty data map does nothing.
        if (!remoteMessage.getData().isEmpty()) {
            Map map = (Map) remoteMessage.getData();

            content = "";
            if (map.containsKey("content")) {
                content = (String) remoteMessage.getData().get("content");
            }
            if (hasContent(content)) {
                boolean isApplicationVisible = appRepository.isApplicationVisible();
                // While the app is visible the message goes out as a local broadcast instead of a
                // system notification.
                if (isApplicationVisible) {
                    broadcastMessage(content);
                } else {
                    showNotification(content);
                }
                // Returning here means an ads value in the same message is ignored whenever
                // content is present.
                return;
            }

            ads = "";
            if (map.containsKey("ads")) {
                ads = (String) remoteMessage.getData().get("ads");
            }

            if (hasAds(ads)) {
                // Only the integer 1 enables ads; "0" or "2" both store false.
                boolean ads_ = ads != null && Integer.parseInt(ads) == 1;

                appRepository.setShowAds(ads_);
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate so that appRepository is set before
        // onMessageReceived can read it.
        AndroidInjection.inject((Service) this);
        super.onCreate();
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
