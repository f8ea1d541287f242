// Stand-in for FirebaseMessaging: a local topic store; no server.
package com.google.firebase.messaging;

import h6.w_2;

import z7.e_2;

public class FirebaseMessaging {

    /** The topic store. */
    public static a_2 n = new a_2();

    /** Already completed with a subscriber on the store {@link #n}. */
    public final w_2<TopicsSubscriber> j = new w_2<>();

    FirebaseMessaging(e_2 app) {
        j.complete(new TopicsSubscriber(n));
    }

    public static FirebaseMessaging getInstance(e_2 app) {
        return new FirebaseMessaging(app);
    }
}
