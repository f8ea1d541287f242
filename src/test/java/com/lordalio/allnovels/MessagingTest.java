/*
 * Robolectric tests that start MyMessagingService with an intent carrying message extras, then
 * inspect what was posted through the shadowed NotificationManager. Each test sets the
 * POST_NOTIFICATIONS permission before calling receive(). receive() only delivers the message and
 * returns the manager, so the grant or denial has to be in place before the service handles the
 * intent.
 */
package com.lordalio.allnovels;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {

    /**
     * Builds the default message, with a title and a body under the gcm.n. keys, so the service
     * gets a message that carries a notification part.
     */
    private static NotificationManager receive() {
        return receive(new Intent().putExtra("gcm.n.title", "New Novel").putExtra("gcm.n.body", "Read it now"));
    }

    /**
     * Points the intent at MyMessagingService, creates the service and delivers the intent through
     * startCommand with flags 0 and start id 1. Fixtures.idle then drains pending work, so
     * anything posted after the call returns is in place before the manager is read.
     */
    private static NotificationManager receive(Intent message) {
        Application app = RuntimeEnvironment.getApplication();
        message.setClass(app, MyMessagingService.class);
        Robolectric.buildService(MyMessagingService.class, message).create().startCommand(0, 1);
        Fixtures.idle();
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // A push message becomes a "Notify" notification that opens MainActivity.
    @Test
    public void pushMessage_postsNotification() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        NotificationManager manager = receive();
        // Exactly one notification is expected, so a duplicate post fails here just as a missing
        // one does.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Notify", n.getChannelId());
        assertEquals("New Novel", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Read it now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // contentIntent is a PendingIntent; its shadow exposes the wrapped Intent, so the target
        // component can be checked.
        Intent open = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
    }

    // A data-only message has no notification to show, and nothing is posted.
    @Test
    public void dataOnlyMessage_postsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Only a custom extra is set and there are no gcm.n. keys, so the message has no
        // notification part to show.
        assertTrue(shadowOf(receive(new Intent().putExtra("novel", "Alif"))).getAllNotifications().isEmpty());
    }

    // Without the notification permission nothing is posted.
    @Test
    public void pushMessage_withoutPermission_postsNothing() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertTrue(shadowOf(receive()).getAllNotifications().isEmpty());
    }
}
