// Stand-in for FirebaseMessaging: a local topic store; no server.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskImpl;
import com.google.firebase.FirebaseApp;

public class FirebaseMessaging {

    /** The topic store. */
    public static TopicsStore store = new TopicsStore();

    /** Already completed with a subscriber on the {@link #store}. */
    public final TaskImpl<TopicsSubscriber> topicsSubscriberTask = new TaskImpl<>();

    FirebaseMessaging(FirebaseApp app) {
        topicsSubscriberTask.complete(new TopicsSubscriber(store));
    }

    /**
     * Fresh per call; Firebase reuses one.
     */
    public static FirebaseMessaging getInstance(FirebaseApp app) {
        return new FirebaseMessaging(app);
    }
}
