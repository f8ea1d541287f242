// Stand-in for a Firebase Realtime Database snapshot: the value at a path, as made by y8.JsonParser.
package m8;

public class DataSnapshot {
    public final Database reference;
    public final Object node;

    public DataSnapshot(Database reference, Object node) {
        this.reference = reference;
        this.node = node;
    }

    public DataChildren getChildren() {
        return new DataChildren(this);
    }
}
