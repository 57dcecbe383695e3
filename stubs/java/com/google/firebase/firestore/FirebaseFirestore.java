/*
 * Stand-in for Cloud Firestore, a server that can't be had here: collections of documents held in memory
 * for the app's process.
 */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    static final Gson GSON = new Gson();
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    private final Map<String, Map<String, JsonElement>> mCollections = new HashMap<>();

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        if (!mCollections.containsKey(collectionPath)) {
            mCollections.put(collectionPath, new LinkedHashMap<String, JsonElement>());
        }
        return new CollectionReference(mCollections.get(collectionPath));
    }
}
