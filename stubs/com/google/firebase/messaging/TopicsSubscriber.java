// Stand-in for the Firebase Messaging topics subscriber: records topics in the store.
package com.google.firebase.messaging;

public class TopicsSubscriber {

    public final TopicsStore store;

    public TopicsSubscriber(TopicsStore store) {
        this.store = store;
    }

    public void subscribeToTopic(String topic) {
        store.topics.add(topic);
    }
}
