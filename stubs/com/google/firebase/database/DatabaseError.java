package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseError (not served here). The in-process database never cancels
 * a listener, so none is made.
 */
public class DatabaseError {
    private DatabaseError() {
    }
}
