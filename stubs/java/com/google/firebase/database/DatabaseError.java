/* Stand-in for Firebase's DatabaseError; the in-memory database never fails, so nothing makes one. */
package com.google.firebase.database;

public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
