// Stand-in for the Firebase Realtime Database indexed node: org.json values to snapshot nodes.
package com.google.firebase.database.snapshot;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.TreeMap;

public final class IndexedNode {
    private IndexedNode() {
    }

    /**
     * A JSONObject becomes a TreeMap of its (raw) entries, so children come in key order;
     * JSONObject.NULL becomes null; anything else is returned as it is.
     */
    public static Object from(Object node) {
        if (node == JSONObject.NULL) {
            return null;
        }
        if (!(node instanceof JSONObject)) {
            return node;
        }
        JSONObject object = (JSONObject) node;
        TreeMap<String, Object> map = new TreeMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, object.opt(key));
        }
        return map;
    }
}
