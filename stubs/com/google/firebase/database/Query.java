package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase query: the children of a location, or the last few of them by key.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    final int limit;

    Query(FirebaseDatabase database, List<String> path, int limit) {
        this.database = database;
        this.path = path;
        this.limit = limit;
    }

    /**
     * A limit of zero or less sees every child here, while the real client throws
     * IllegalArgumentException for it.
     */
    public Query limitToLast(int limit) {
        return new Query(database, path, limit);
    }

    /** Existing children come first as added, then every later add, change and removal. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        synchronized (database) {
            Registration registration = new Registration(listener);
            database.registrations.add(registration);
            registration.changed(new TreeMap<String, Object>());
        }
        return listener;
    }

    /** The listener hears of no later change; what was already posted to the main looper still comes. */
    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            for (int i = database.registrations.size() - 1; i >= 0; i--) {
                if (database.registrations.get(i).listener == listener) database.registrations.remove(i);
            }
        }
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        // The value is read at the moment of the call, while the real client may wait for the
        // server before calling back.
        final DataSnapshot snapshot = new DataSnapshot(FirebaseDatabase.tree(database.get(path)));
        database.post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }

    class Registration {
        final ChildEventListener listener;

        Registration(ChildEventListener listener) {
            this.listener = listener;
        }

        /** The children this query sees now, copied. */
        TreeMap<String, Object> window() {
            Object value = database.get(path);
            TreeMap<String, Object> children = new TreeMap<>();
            if (value instanceof Map) {
                TreeMap<String, Object> all = (TreeMap<String, Object>) FirebaseDatabase.tree(value);
                List<String> keys = new ArrayList<>(all.keySet());
                int from = limit > 0 ? Math.max(0, keys.size() - limit) : 0;
                for (String key : keys.subList(from, keys.size())) children.put(key, all.get(key));
            }
            return children;
        }

        void changed(TreeMap<String, Object> before) {
            TreeMap<String, Object> after = window();
            String previous = null;
            for (Map.Entry<String, Object> e : before.entrySet()) {
                if (!after.containsKey(e.getKey())) {
                    final DataSnapshot snapshot = new DataSnapshot(e.getValue());
                    database.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildRemoved(snapshot);
                        }
                    });
                }
            }
            for (Map.Entry<String, Object> e : after.entrySet()) {
                final DataSnapshot snapshot = new DataSnapshot(e.getValue());
                final String previousKey = previous;
                if (!before.containsKey(e.getKey())) {
                    database.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildAdded(snapshot, previousKey);
                        }
                    });
                } else if (!Objects.equals(before.get(e.getKey()), e.getValue())) {
                    database.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onChildChanged(snapshot, previousKey);
                        }
                    });
                }
                previous = e.getKey();
            }
        }
    }
}
