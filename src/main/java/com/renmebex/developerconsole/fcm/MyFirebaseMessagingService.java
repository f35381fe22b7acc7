/*
 * Turns incoming Firebase Cloud Messaging data messages into a local notification that opens
 * CmpMainActivity. A data message is acted on only if it carries a topic_action and its pkg_name
 * equals this app's package. The action "launch" always notifies, "launch_hourly" notifies only
 * during the hour held in launchHour, and any other action is dropped. Notification payloads and
 * refreshed tokens are only logged. On Android O and later the channel is created just before
 * posting, and the fixed notification id means each new notification replaces the previous one.
 */
package com.renmebex.developerconsole.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.renmebex.developerconsole.R;
import com.common.ad.cmp.CmpMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Calendar;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Compared with Calendar.HOUR_OF_DAY (0–23). With the value 14, a launch_hourly message that
     * arrives at 14:30 local time is shown and one that arrives at 15:05 is dropped. Setting it to
     * null drops every launch_hourly message.
     */
    public Integer launchHour = 14;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("FirebaseMessaging", "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            Log.d("FirebaseMessaging", "Message data payload: " + remoteMessage.getData());

            // only topic messages addressed to this package produce a notification
            if (data.containsKey("topic_action")) {
                String pkgName = data.get("pkg_name");
                // A missing pkg_name gives null, which never equals the package name. A
                // non-matching message returns here, so the notification-payload log at the end is
                // skipped for it too.
                if (!this.getPackageName().equals(pkgName)) {
                    return;
                }
                String messageStr = null;
                String messageTitle = null;
                boolean showNotification = true;
                String topicAction = data.get("topic_action");
                if ("launch_hourly".equals(topicAction)) {
                    messageTitle = getString(R.string.app_name);
                    messageStr = getString(R.string.notification_topic_launch_hourly);
                    //check if current hour equals specified hour
                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // The null check must come first, because comparing against a null Integer
                    // would throw when it is unboxed.
                    if (launchHour == null || currentHour != launchHour) {
                        showNotification = false;
                    }
                } else if ("launch".equals(topicAction)) {
                    messageTitle = getString(R.string.app_name);
                    // Shows the same title and text as launch_hourly, but with no hour check.
                    messageStr = getString(R.string.notification_topic_launch_hourly);
                } else {
                    showNotification = false;
                }

                if (showNotification) {
                    Intent intent = new Intent(this, CmpMainActivity.class);
                    intent.putExtra("topic_action", topicAction);
                    // With CLEAR_TOP, if CmpMainActivity is already in the task, the activities
                    // above it are closed instead of a new copy being stacked on top.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // Request code 0 is reused for every message. FLAG_ONE_SHOT lets the intent
                    // fire once, and FLAG_IMMUTABLE keeps the receiver from changing its extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(
                            this, 0 /* Request code */, intent,
                            PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

                    String channelId = getString(R.string.default_notification_channel_id);
                    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);
                    notificationBuilder.setSmallIcon(R.drawable.ic_notification);
                    notificationBuilder.setContentTitle(messageTitle);
                    notificationBuilder.setContentText(messageStr);
                    notificationBuilder.setAutoCancel(true);
                    // Max priority is paired with a silent notification, so it makes no sound or
                    // vibration.
                    notificationBuilder.setNotificationSilent();
                    notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    notificationBuilder.setContentIntent(pendingIntent);

                    NotificationManager notificationManager =
                            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

                    // Since android Oreo notification channel is needed.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // On O and later the channel must exist before notify, or the notification
                        // is not shown. Creating a channel whose id already exists does not reset
                        // the user's settings for it, so repeating this for every message does no
                        // harm.
                        NotificationChannel channel = new NotificationChannel(channelId,
                                "Channel human readable title",
                                NotificationManager.IMPORTANCE_DEFAULT);
                        notificationManager.createNotificationChannel(channel);
                    }

                    // Id 0 is always used, so a later notification replaces the one still showing
                    // instead of adding another.
                    notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
                }
            }

        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            // A notification payload is only logged. In the foreground nothing is displayed for it
            // from this method.
            Log.d("FirebaseMessaging", "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        // The token is only logged here and is not sent anywhere.
        Log.d("FirebaseMessaging", "Refreshed token: " + token);
    }
}
