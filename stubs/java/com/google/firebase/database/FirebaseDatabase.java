/*
 * Stand-in for Firebase Realtime Database, a server that can't be had here: one JSON tree held in memory
 * for the app's process, with listeners told of every change under their path.
 */
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final JsonObject mRoot = new JsonObject();
    final Map<ValueEventListener, DatabaseReference> mListeners = new LinkedHashMap<>();
    int mPushCount;

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
