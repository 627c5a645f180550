package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for a location in the Firebase Realtime Database (see FirebaseDatabase).
 */
public class DatabaseReference extends Query {
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static long lastPushTime;
    private static int pushCounter;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path, 0);
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        long now = System.currentTimeMillis();
        synchronized (DatabaseReference.class) {
            if (now <= lastPushTime) {
                now = lastPushTime;
                pushCounter++;
            } else {
                pushCounter = 0;
            }
            lastPushTime = now;
        }
        StringBuilder key = new StringBuilder();
        for (int i = 7; i >= 0; i--) key.append(PUSH_CHARS.charAt((int) ((now >>> (6 * i)) & 63)));
        for (int i = 3; i >= 0; i--) key.append(PUSH_CHARS.charAt((pushCounter >>> (6 * i)) & 63));
        Random random = new Random();
        for (int i = 0; i < 8; i++) key.append(PUSH_CHARS.charAt(random.nextInt(64)));
        return child(key.toString());
    }

    public Task<Void> setValue(Object value) {
        database.set(path, value);
        // Already complete when returned; the real client's task completes only once the server
        // confirms the write.
        return Tasks.forResult(null);
    }

    /** Writes each entry (a key or a relative path) as one change. */
    public Task<Void> updateChildren(Map<String, Object> update) {
        synchronized (database) {
            Object current = database.get(path);
            Map<String, Object> merged = new java.util.TreeMap<>();
            if (current instanceof Map) merged.putAll((Map<String, Object>) FirebaseDatabase.tree(current));
            boolean changed = false;
            for (Map.Entry<String, Object> e : update.entrySet()) {
                if (e.getKey().contains("/")) {
                    // Each key with a slash is its own write, so listeners may hear of one update
                    // in several steps; the real client applies the whole map as one atomic
                    // change.
                    child(e.getKey()).setValue(e.getValue());
                } else {
                    merged.put(e.getKey(), e.getValue());
                    changed = true;
                }
            }
            if (changed) database.set(path, merged);
        }
        return Tasks.forResult(null);
    }
}
