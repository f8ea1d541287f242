// Stand-in for the Firebase Messaging notification params: read from the message data keys
// "gcm.n.title", "gcm.n.body" and the flag "gcm.n.e" ("1").
package p1;

import android.os.Bundle;

public class u_2 {

    public static final String KEY_TITLE = "gcm.n.title";
    public static final String KEY_BODY = "gcm.n.body";
    public static final String KEY_ENABLED = "gcm.n.e";

    public final Bundle data;

    public u_2(Bundle data) {
        this.data = data;
    }

    /** Whether the data carries a notification. */
    public static boolean D(Bundle data) {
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
