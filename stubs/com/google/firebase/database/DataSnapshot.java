// Stand-in for a Firebase Realtime Database snapshot: the value at a path, as made by IndexedNode.
package com.google.firebase.database;

public class DataSnapshot {
    public final DatabaseReference reference;
    public final Object node;

    public DataSnapshot(DatabaseReference reference, Object node) {
        this.reference = reference;
        this.node = node;
    }

    public DataChildren getChildren() {
        return new DataChildren(this);
    }
}
