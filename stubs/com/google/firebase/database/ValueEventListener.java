package com.google.firebase.database;

/**
 * Stand-in for Firebase's ValueEventListener (not served here).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
