// Stand-in for the children of a Firebase Realtime Database snapshot, in key order.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.NamedNode;

public class DataChildren implements Iterable<DataSnapshot> {
    /** The raw children of the parent's node; empty when it has none. */
    public final Iterator<NamedNode> nodes;
    public final DataSnapshot parent;

    public DataChildren(DataSnapshot parent) {
        this.parent = parent;
        List<NamedNode> entries = new ArrayList<>();
        if (parent.node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) parent.node).entrySet()) {
                entries.add(new NamedNode(new ChildKey((String) e.getKey()), e.getValue()));
            }
        }
        this.nodes = entries.iterator();
    }

    /** Walks {@link #nodes}, so the children can be walked once. */
    @Override
    public Iterator<DataSnapshot> iterator() {
        // A second iterator() finds nothing left, while Firebase's children can be walked again.
        return new Iterator<DataSnapshot>() {
            @Override
            public boolean hasNext() {
                return nodes.hasNext();
            }

            @Override
            public DataSnapshot next() {
                NamedNode e = nodes.next();
                return new DataSnapshot(parent.reference.child(e.name.key), IndexedNode.from(e.node));
            }
        };
    }
}
