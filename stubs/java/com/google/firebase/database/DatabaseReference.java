// Stand-in for Firebase's DatabaseReference (not served to this build): a place in the in-memory
// database. Writing a value under a place tells the child listeners of its parent, on the main
// thread, later, as the real database does. Values are kept as the objects given (the real one
// turns them into maps and back).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class DatabaseReference {
    static final class Node {
        final Map<String, Node> children = new LinkedHashMap<>();
        final List<ChildEventListener> listeners = new ArrayList<>();
        Object value;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static long pushed;

    private final String key;
    private final Node node;
    private final Node parent;

    DatabaseReference(String key, Node node) {
        this(key, node, null);
    }

    private DatabaseReference(String key, Node node, Node parent) {
        this.key = key;
        this.node = node;
        this.parent = parent;
    }

    public String getKey() {
        return key;
    }

    public DatabaseReference child(String path) {
        synchronized (DatabaseReference.class) {
            Node child = node.children.get(path);
            if (child == null) {
                child = new Node();
                node.children.put(path, child);
            }
            return new DatabaseReference(path, child, node);
        }
    }

    /** A new child under a key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        synchronized (DatabaseReference.class) {
            return child(String.format("-N%012d", ++pushed));
        }
    }

    public void setValue(Object value) {
        List<ChildEventListener> told;
        boolean added;
        synchronized (DatabaseReference.class) {
            added = node.value == null;
            node.value = value;
            told = parent == null ? new ArrayList<>() : new ArrayList<>(parent.listeners);
        }
        DataSnapshot snapshot = new DataSnapshot(key, value);
        for (ChildEventListener listener : told) {
            MAIN.post(() -> {
                if (added) {
                    listener.onChildAdded(snapshot, null);
                } else {
                    listener.onChildChanged(snapshot, null);
                }
            });
        }
    }

    /** Tells the listener of each child there now, then of each child written later. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        List<DataSnapshot> now = new ArrayList<>();
        synchronized (DatabaseReference.class) {
            for (Map.Entry<String, Node> child : node.children.entrySet()) {
                if (child.getValue().value != null) {
                    now.add(new DataSnapshot(child.getKey(), child.getValue().value));
                }
            }
            node.listeners.add(listener);
        }
        String previous = null;
        for (DataSnapshot snapshot : now) {
            String before = previous;
            MAIN.post(() -> listener.onChildAdded(snapshot, before));
            previous = snapshot.getKey();
        }
        return listener;
    }

    /** Stops telling the listener of this place's children (callbacks already posted still run). */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (DatabaseReference.class) {
            node.listeners.remove(listener);
        }
    }
}
