// Stand-in for a Firebase Realtime Database child entry: its key and raw org.json value.
package y8;

public class ChildEntry {
    public final ChildKey key;
    /** A JSONObject or a primitive. */
    public final Object node;

    public ChildEntry(ChildKey key, Object node) {
        this.key = key;
        this.node = node;
    }
}
