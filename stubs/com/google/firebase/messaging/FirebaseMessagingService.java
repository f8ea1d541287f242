// Stand-in for FirebaseMessagingService: a message is delivered by starting the service with an
// intent whose extras are the message data.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import ha.v_2;

public class FirebaseMessagingService extends Service {

    /** Called with each received message. */
    public void d(v_2 message) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extras = intent.getExtras();
        d(new v_2(extras != null ? extras : new Bundle()));
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
