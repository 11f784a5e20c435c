package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Firebase's DatabaseReference (not served here): a path into the in-process tree of
 * {@link FirebaseDatabase}. A value listener is called with the node's current value when it is
 * added, and again after each write that touches the node.
 */
public class DatabaseReference {
    static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }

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
        synchronized (database) {
            database.registrations.add(new Registration(path, listener));
        }
        listener.onDataChange(snapshot(path));
        return listener;
    }

    /** Writes a value (maps, lists, strings, numbers, booleans; null removes the node). */
    @SuppressWarnings("unchecked")
    public void setValue(Object value) {
        List<Registration> touched = new ArrayList<>();
        synchronized (database) {
            Map<String, Object> node = database.root;
            for (int i = 0; i < path.size() - 1; i++) {
                Object next = node.get(path.get(i));
                if (!(next instanceof Map)) {
                    next = new LinkedHashMap<String, Object>();
                    node.put(path.get(i), next);
                }
                node = (Map<String, Object>) next;
            }
            if (path.isEmpty()) {
                database.root.clear();
                if (value instanceof Map) {
                    database.root.putAll((Map<String, Object>) value);
                }
            } else if (value == null) {
                node.remove(path.get(path.size() - 1));
            } else {
                node.put(path.get(path.size() - 1), value);
            }
            for (Registration registration : database.registrations) {
                int common = Math.min(registration.path.size(), path.size());
                if (registration.path.subList(0, common).equals(path.subList(0, common))) {
                    touched.add(registration);
                }
            }
        }
        for (Registration registration : touched) {
            registration.listener.onDataChange(snapshot(registration.path));
        }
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
