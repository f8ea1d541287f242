// Stand-in for a Firebase Realtime Database child key.
package y8;

public class ChildKey {
    public final String name;

    public ChildKey(String name) {
        this.name = name;
    }
}
