// Stand-in for a Firebase Realtime Database child entry: its key and raw org.json value.
package com.google.firebase.database.snapshot;

public class NamedNode {
    public final ChildKey name;
    /** A JSONObject or a primitive. */
    public final Object node;

    public NamedNode(ChildKey name, Object node) {
        this.name = name;
        this.node = node;
    }
}
