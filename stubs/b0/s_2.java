// Stand-in for AndroidX NotificationCompat.Builder: builds a framework notification.
package b0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class s_2 {

    private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

    public final Context context;
    public final String channelId;
    /** Title. */
    public CharSequence e;
    /** Text. */
    public CharSequence f;
    /** Content intent. */
    public PendingIntent g;
    /** Holds the small icon ({@code s.icon}). */
    public Notification s = new Notification();
    public boolean autoCancel;

    public s_2(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /** Limits text to 5120 characters. */
    public static CharSequence b(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public s_2 c(boolean autoCancel) {
        this.autoCancel = autoCancel;
        return this;
    }

    public Notification a() {
        return new Notification.Builder(context, channelId)
                .setContentTitle(e)
                .setContentText(f)
                .setSmallIcon(s.icon)
                .setContentIntent(g)
                .setAutoCancel(autoCancel)
                .build();
    }
}
