package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference (not served here): a path into the in-process tree of
 * {@link FirebaseDatabase}. A value listener is called with the node's current value when it is
 * added.
 */
public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String part : pathString.split("/")) {
            if (!part.isEmpty()) {
                childPath.add(part);
            }
        }
        return new DatabaseReference(database, childPath);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        listener.onDataChange(snapshot(path));
        return listener;
    }

    private DataSnapshot snapshot(List<String> at) {
        synchronized (database) {
            Object value = database.root;
            for (String part : at) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
            }
            return new DataSnapshot(at.isEmpty() ? null : at.get(at.size() - 1), value);
        }
    }
}
