package com.lordalio.allnovels;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import b0.s_2;
import b0.y;

import c0.a_2;

import com.google.firebase.messaging.FirebaseMessagingService;

import ha.v_2;

import p1.u_2;

/**
 * This turns each received message into a notification on the "Notify" channel that opens
 * MainActivity.
 */
public class MyMessagingService extends FirebaseMessagingService {
    @Override
    public void d(v_2 remoteMessage) {
        //Fetching Title and Message From Firebase
        if (remoteMessage.p == null) {
            Bundle data = remoteMessage.o;
            if (u_2.D(data)) {
                remoteMessage.p = new v_2.a_2(new u_2(data));
            }
        }
        v_2.a_2 notificationContent = remoteMessage.p;
        if (notificationContent == null) {
            Bundle data = remoteMessage.o;
            if (u_2.D(data)) {
                remoteMessage.p = new v_2.a_2(new u_2(data));
            }
        }
        // A data-only message has no notification part, so there is nothing to show.
        if (remoteMessage.p == null) {
            return;
        }
        String title = remoteMessage.p.a;
        String message = remoteMessage.p.b;
        //Permission Check
        if (a_2.a(this, Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
            y notificationManager = new y(this);

            s_2 builder;
            builder = new s_2(MyMessagingService.this, "Notify");
            builder.e = s_2.b(title); //Setting Title
            builder.s.icon = R.drawable.circle_logo;//setting Icon
            builder.c(true);
            builder.f = s_2.b(message);//Setting Message
            //Opening new Intent on Click of Notification
            Intent intent = new Intent(MyMessagingService.this, MainActivity.class);
            // Request code 0 with the same intent means every notification shares one
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(MyMessagingService.this, 0, intent, 0);
            builder.g = pendingIntent;
            Notification notification = builder.a();
            Bundle extras = notification.extras;
            // Notifications flagged for the side channel are posted through it
            if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
                y.a_2 sideChannelTask = new y.a_2(getPackageName(), notification);
                synchronized (y.f) {
                    if (y.g == null) {
                        y.g = new y.c_2(getApplicationContext());
                    }
                    y.g.p.obtainMessage(0, sideChannelTask).sendToTarget();
                }
                notificationManager.b_4.cancel(null, 999);
            } else {
                // The fixed id 999 means each new message replaces the previous notification
                // instead of stacking.
                notificationManager.b_4.notify(null, 999, notification);
            }

        }
    }
}
