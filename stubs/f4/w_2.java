// Stand-in for the Firebase Messaging topic subscribe step: subscribes one topic.
package f4;

import com.google.firebase.messaging.TopicsSubscriber;

import h6.Continuation;

public class w_2 implements Continuation<TopicsSubscriber, Void> {

    public final String topic;

    public w_2(String topic) {
        this.topic = topic;
    }

    @Override
    public Void then(TopicsSubscriber subscriber) {
        subscriber.subscribe(topic);
        return null;
    }
}
