// Stand-in for AndroidX NotificationManagerCompat: the framework manager and its side channel.
package b0;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class y {

    /** Guards {@link #g}. */
    public static final Object f = new Object();
    /** The side channel, made on first use. */
    public static c_2 g;

    public final NotificationManager b_4;

    public y(Context context) {
        this.b_4 = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class a_2 {
        public final String packageName;
        public final Notification notification;

        public a_2(String packageName, Notification notification) {
            this.packageName = packageName;
            this.notification = notification;
        }
    }

    /** The side channel: message 0 carrying an {@link a_2} posts its notification. */
    public static class c_2 {
        public final Handler p;

        public c_2(Context context) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            p = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what != 0) {
                    return false;
                }
                a_2 task = (a_2) msg.obj;
                manager.notify(task.packageName, 0, task.notification);
                return true;
            });
        }
    }
}
