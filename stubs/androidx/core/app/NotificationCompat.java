// Stand-in for AndroidX NotificationCompat.Builder: builds a framework notification.
package androidx.core.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {

        private static final int MAX_CHARSEQUENCE_LENGTH = 5120;

        public final Context mContext;
        public final String mChannelId;
        public CharSequence mContentTitle;
        public CharSequence mContentText;
        public PendingIntent mContentIntent;
        /** Holds the small icon ({@code mNotification.icon}). */
        public Notification mNotification = new Notification();
        public boolean autoCancel;

        public Builder(Context context, String channelId) {
            this.mContext = context;
            this.mChannelId = channelId;
        }

        /** Limits text to 5120 characters. */
        public static CharSequence limitCharSequenceLength(CharSequence text) {
            if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
                return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
            }
            return text;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.autoCancel = autoCancel;
            return this;
        }

        /**
         * Only the title, text, small icon, content intent and auto-cancel reach the notification
         * in this stub, while the AndroidX builder also copies other mNotification fields, such as
         * when and flags.
         */
        public Notification build() {
            return new Notification.Builder(mContext, mChannelId)
                    .setContentTitle(mContentTitle)
                    .setContentText(mContentText)
                    .setSmallIcon(mNotification.icon)
                    .setContentIntent(mContentIntent)
                    .setAutoCancel(autoCancel)
                    .build();
        }
    }
}
