// Stand-in for a Firebase Realtime Database path reference: reads the tree from the JSON file
// named by the system property "database.file" (an empty tree when unset).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import com.google.firebase.database.snapshot.IndexedNode;

public class DatabaseReference {
    /** The listeners added and not removed since; only these get a value. */
    private static final Set<ValueEventListener> LISTENERS = Collections.newSetFromMap(new IdentityHashMap<>());

    private final DatabaseReference parent;
    private final String key;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(this, name);
    }

    /** The last path segment; null at the root. */
    public String getKey() {
        return key;
    }

    /** Stands for keeping this path synced: every read goes to the file, nothing to keep. */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * Reads the file now and delivers the value at this path once, on the main loop, unless the
     * listener is removed before that.
     */
    public void addValueEventListener(final ValueEventListener listener) {
        // Delivered once; Firebase calls the listener again after every later change at this path.
        LISTENERS.add(listener);
        Handler handler = new Handler(Looper.getMainLooper());
        final Object value;
        try {
            // Read on the calling thread; Firebase does its reads on its own thread.
            value = read();
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError(String.valueOf(e.getMessage()));
            handler.post(() -> {
                if (LISTENERS.contains(listener)) {
                    listener.onCancelled(error);
                }
            });
            return;
        }
        final DataSnapshot snapshot = new DataSnapshot(this, IndexedNode.from(value));
        handler.post(() -> {
            if (LISTENERS.contains(listener)) {
                listener.onDataChange(snapshot);
            }
        });
    }

    /** Stops deliveries to the listener, a pending one included. */
    public void removeEventListener(ValueEventListener listener) {
        LISTENERS.remove(listener);
    }

    /** The raw org.json value at this path, or null when the path is missing. */
    private Object read() throws IOException, JSONException {
        if (parent == null) {
            String file = System.getProperty("database.file");
            String text = file == null || file.isEmpty() ? "{}" : Files.readString(Paths.get(file));
            return new JSONObject(text);
        }
        Object above = parent.read();
        return above instanceof JSONObject ? ((JSONObject) above).opt(key) : null;
    }
}
