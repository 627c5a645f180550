package com.google.firebase.database;

/**
 * Stand-in for Firebase's listener of a location's value (see FirebaseDatabase).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
