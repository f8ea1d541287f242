// Stand-in for the Firebase Realtime Database entry point: one instance whose tree is a local JSON file.
package m8;

public class DatabaseProvider {
    private static DatabaseProvider instance;

    private final Database root = new Database(null, null);

    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            instance = new DatabaseProvider();
        }
        return instance;
    }

    /** The reference to the root of the tree. */
    public Database getReference() {
        return root;
    }

    /** Stands for enabling disk persistence: the tree is a local file already. */
    public void c() {
    }
}
