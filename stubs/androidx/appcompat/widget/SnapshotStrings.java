// Stand-in for the helper that reads a database snapshot's child as text.
package androidx.appcompat.widget;

import org.json.JSONObject;

import com.google.firebase.database.DataSnapshot;

import java.util.Map;

public final class SnapshotStrings {
    private SnapshotStrings() {
    }

    /** The child's value as text; null when the child is missing or null. */
    public static String getString(DataSnapshot snapshot, String key) {
        if (!(snapshot.node instanceof Map)) {
            return null;
        }
        Object value = ((Map<?, ?>) snapshot.node).get(key);
        return value == null || value == JSONObject.NULL ? null : String.valueOf(value);
    }
}
