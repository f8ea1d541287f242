// Stand-in for the Firebase Realtime Database value listener.
package m8;

public interface ValueListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
