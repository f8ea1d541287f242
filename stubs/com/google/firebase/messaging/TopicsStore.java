// Stand-in for the Firebase Messaging topic store: the topics subscribed on this device.
package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

public class TopicsStore {

    public final Set<String> topics = new LinkedHashSet<>();
}
