// Stand-in for the Firebase Messaging topics subscriber: records topics in the store.
package com.google.firebase.messaging;

public class TopicsSubscriber {

    public final a_2 store;

    public TopicsSubscriber(a_2 store) {
        this.store = store;
    }

    public void subscribe(String topic) {
        store.topics.add(topic);
    }
}
