// Stand-in for RemoteMessage: the message data and its notification part.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {

    /** The message data. */
    public final Bundle bundle;
    /** The notification part, made from the data on demand; null at first. */
    public Notification notification;

    public RemoteMessage(Bundle data) {
        this.bundle = data;
    }

    /** The notification part: title and body. */
    public static class Notification {
        public final String title;
        public final String body;

        public Notification(NotificationParams params) {
            this.title = params.getTitle();
            this.body = params.getBody();
        }
    }
}
