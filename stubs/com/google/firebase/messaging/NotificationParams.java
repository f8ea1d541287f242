// Stand-in for the Firebase Messaging notification params: read from the message data keys
// "gcm.n.title", "gcm.n.body" and the flag "gcm.n.e" ("1").
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {

    public static final String KEY_TITLE = "gcm.n.title";
    public static final String KEY_BODY = "gcm.n.body";
    public static final String KEY_ENABLED = "gcm.n.e";

    public final Bundle data;

    public NotificationParams(Bundle data) {
        this.data = data;
    }

    /** Whether the data carries a notification. */
    public static boolean isNotification(Bundle data) {
        return "1".equals(data.getString(KEY_ENABLED))
                || data.containsKey(KEY_TITLE) || data.containsKey(KEY_BODY);
    }

    public String getTitle() {
        return data.getString(KEY_TITLE);
    }

    public String getBody() {
        return data.getString(KEY_BODY);
    }
}
