// Stand-in for the children of a Firebase Realtime Database snapshot, in key order.
package m8;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import y8.ChildEntry;
import y8.ChildKey;
import y8.JsonParser;

public class DataChildren implements Iterable<DataSnapshot> {
    /** The raw children of the parent's node; empty when it has none. */
    public final Iterator<ChildEntry> nodes;
    public final DataSnapshot parent;

    public DataChildren(DataSnapshot parent) {
        this.parent = parent;
        List<ChildEntry> entries = new ArrayList<>();
        if (parent.node instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) parent.node).entrySet()) {
                entries.add(new ChildEntry(new ChildKey((String) e.getKey()), e.getValue()));
            }
        }
        this.nodes = entries.iterator();
    }

    /** Walks {@link #nodes}, so the children can be walked once. */
    @Override
    public Iterator<DataSnapshot> iterator() {
        return new Iterator<DataSnapshot>() {
            @Override
            public boolean hasNext() {
                return nodes.hasNext();
            }

            @Override
            public DataSnapshot next() {
                ChildEntry e = nodes.next();
                return new DataSnapshot(parent.reference.child(e.key.name), JsonParser.from(e.node));
            }
        };
    }
}
