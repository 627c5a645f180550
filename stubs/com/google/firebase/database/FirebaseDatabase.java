package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database, which can't be had here: one tree held in memory
 * for the process, shared by every user of the app in it. Writes apply at once; listeners hear of
 * them on the main looper, as the real client calls back.
 */
public class FirebaseDatabase {
    private static FirebaseDatabase sInstance;

    final TreeMap<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (sInstance == null) sInstance = new FirebaseDatabase();
        return sInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    void post(Runnable runnable) {
        main.post(runnable);
    }

    /** The value at a path: a branch as a map, a leaf as itself, null when there is none. */
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Sets or (with null) removes the value at a path, then tells the listeners what changed. */
    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        List<Query.Registration> listening = new ArrayList<>(registrations);
        List<TreeMap<String, Object>> before = new ArrayList<>();
        for (Query.Registration r : listening) before.add(r.window());

        if (path.isEmpty()) {
            root.clear();
            // A leaf written at the root is dropped; the real database keeps it.
            if (value instanceof Map) root.putAll((Map<String, Object>) tree(value));
        } else {
            TreeMap<String, Object> node = root;
            for (String key : path.subList(0, path.size() - 1)) {
                Object next = node.get(key);
                if (!(next instanceof TreeMap)) {
                    if (value == null) return;
                    next = new TreeMap<String, Object>();
                    node.put(key, next);
                }
                node = (TreeMap<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (value == null) node.remove(last);
            else node.put(last, tree(value));
            prune(root);
        }
        for (int i = 0; i < listening.size(); i++) listening.get(i).changed(before.get(i));
    }

    /** Branches left with no children disappear, as in the real database. */
    private static boolean prune(TreeMap<String, Object> node) {
        Iterator<Map.Entry<String, Object>> it = node.entrySet().iterator();
        while (it.hasNext()) {
            Object child = it.next().getValue();
            if (child instanceof TreeMap && prune((TreeMap<String, Object>) child)) it.remove();
        }
        return node.isEmpty();
    }

    /** A copy of a value as the database keeps it: maps sorted by key, whole numbers as Long. */
    static Object tree(Object value) {
        if (value instanceof Map) {
            TreeMap<String, Object> out = new TreeMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() != null) out.put(String.valueOf(e.getKey()), tree(e.getValue()));
            }
            return out;
        }
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        // Objects stay objects, not maps, and 2.0 stays a Double; the real database gives a map
        // and Long 2.
        return value;
    }
}
