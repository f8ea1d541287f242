/*
 * Shows incoming Firebase Cloud Messaging notifications as local notifications. If a message has
 * no parsed notification part, one is built from its data bundle when the bundle carries
 * notification keys; data-only messages are dropped. When POST_NOTIFICATIONS is granted, it builds
 * an auto-cancelling notification on the "Notify" channel created by MainActivity, which opens
 * MainActivity when tapped. Every message uses id 999 with no tag, so each new notification
 * replaces the one before.
 */
package com.lordalio.allnovels;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.NotificationParams;
import com.google.firebase.messaging.RemoteMessage;

public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        //Fetching Title and Message From Firebase
        if (remoteMessage.notification == null) {
            // The notification part is built only if the data bundle marks the message as a
            // notification message.
            Bundle data = remoteMessage.bundle;
            if (NotificationParams.isNotification(data)) {
                remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(data));
            }
        }
        RemoteMessage.Notification notificationContent = remoteMessage.notification;
        if (notificationContent == null) {
            Bundle data = remoteMessage.bundle;
            if (NotificationParams.isNotification(data)) {
                remoteMessage.notification = new RemoteMessage.Notification(new NotificationParams(data));
            }
        }
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.notification == null) {
            return;
        }
        String title = remoteMessage.notification.title;
        String message = remoteMessage.notification.body;
        //Permission Check
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            NotificationManagerCompat notificationManager = new NotificationManagerCompat(this);

            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(MyMessagingService.this, "Notify");
            // Title and text go through the same length cap that the builder's setters apply.
            builder.mContentTitle = NotificationCompat.Builder.limitCharSequenceLength(title); //Setting Title
            builder.mNotification.icon = R.drawable.circle_logo;//setting Icon
            builder.setAutoCancel(true);
            builder.mContentText = NotificationCompat.Builder.limitCharSequenceLength(message);//Setting Message
            //Opening new Intent on Click of Notification
            Intent intent = new Intent(MyMessagingService.this, MainActivity.class);
            // Request code 0 is shared by every notification, so each tap opens MainActivity with
            // this same plain intent.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyMessagingService.this, 0, intent, 0);
            builder.mContentIntent = pendingIntent;
            Notification notification = builder.build();
            Bundle extras = notification.extras;
            // Notifications flagged for the side channel are posted through it
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                NotificationManagerCompat.NotifyTask sideChannelTask = new NotificationManagerCompat.NotifyTask(getPackageName(), notification);
                synchronized (NotificationManagerCompat.sLock) {
                    if (NotificationManagerCompat.sSideChannelManager == null) {
                        NotificationManagerCompat.sSideChannelManager = new NotificationManagerCompat.SideChannelManager(getApplicationContext());
                    }
                    NotificationManagerCompat.sSideChannelManager.mHandler.obtainMessage(0, sideChannelTask).sendToTarget();
                }
                notificationManager.mNotificationManager.cancel(null, 999);
            } else {
                // Otherwise the notification is posted directly, replacing any earlier one with id
                // 999.
                notificationManager.mNotificationManager.notify(null, 999, notification);
            }

        }
    }
}
