// Stand-in for the Firebase Messaging topic subscribe step: subscribes one topic.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Continuation;

public class SubscribeToTopicContinuation implements Continuation<TopicsSubscriber, Void> {

    public final String topic;

    public SubscribeToTopicContinuation(String topic) {
        this.topic = topic;
    }

    @Override
    public Void then(TopicsSubscriber subscriber) {
        subscriber.subscribeToTopic(topic);
        return null;
    }
}
