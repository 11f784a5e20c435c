package com.google.firebase.database;

/**
 * Stand-in for Firebase's DatabaseException (not served here).
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
