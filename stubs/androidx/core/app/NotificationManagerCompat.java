// Stand-in for AndroidX NotificationManagerCompat: the framework manager and its side channel.
package androidx.core.app;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NotificationManagerCompat {

    /** Guards {@link #sSideChannelManager}. */
    public static final Object sLock = new Object();
    /** The side channel, made on first use. */
    public static SideChannelManager sSideChannelManager;

    public final NotificationManager mNotificationManager;

    public NotificationManagerCompat(Context context) {
        this.mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** A notification to post through the side channel. */
    public static class NotifyTask {
        public final String packageName;
        public final Notification notification;

        public NotifyTask(String packageName, Notification notification) {
            this.packageName = packageName;
            this.notification = notification;
        }
    }

    /** The side channel: message 0 carrying a {@link NotifyTask} posts its notification. */
    public static class SideChannelManager {
        public final Handler mHandler;

        public SideChannelManager(Context context) {
            final NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mHandler = new Handler(Looper.getMainLooper(), msg -> {
                if (msg.what != 0) {
                    return false;
                }
                NotifyTask task = (NotifyTask) msg.obj;
                // Uses the package name as tag and id 0; AndroidX sends the task to side-channel
                // listener services.
                manager.notify(task.packageName, 0, task.notification);
                return true;
            });
        }
    }
}
