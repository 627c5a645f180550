package com.google.firebase.database;

/**
 * Stand-in for a Firebase database error; the in-memory database never fails a listener.
 */
public class DatabaseError {
}
