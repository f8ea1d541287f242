// Stand-in for the Firebase Realtime Database entry point: one instance whose tree is a local JSON file.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final DatabaseReference root = new DatabaseReference(null, null);

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The reference to the root of the tree. */
    public DatabaseReference getReference() {
        return root;
    }

    /** Stands for enabling disk persistence: the tree is a local file already. */
    public void setPersistenceEnabled(boolean enabled) {
    }
}
