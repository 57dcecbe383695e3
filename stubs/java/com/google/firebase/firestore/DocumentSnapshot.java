/* Stand-in for Firestore's DocumentSnapshot: a document's data, or none where it does not exist. */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;

public class DocumentSnapshot {

    private final JsonElement mData;

    DocumentSnapshot(JsonElement data) {
        mData = data;
    }

    public boolean exists() {
        return mData != null;
    }

    public <T> T toObject(Class<T> valueType) {
        return FirebaseFirestore.GSON.fromJson(mData, valueType);
    }
}
