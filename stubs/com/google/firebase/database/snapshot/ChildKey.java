// Stand-in for a Firebase Realtime Database child key.
package com.google.firebase.database.snapshot;

public class ChildKey {
    public final String key;

    public ChildKey(String key) {
        this.key = key;
    }
}
