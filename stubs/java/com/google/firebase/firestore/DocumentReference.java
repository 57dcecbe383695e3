/* Stand-in for Firestore's DocumentReference: reads and writes one document of an in-memory collection. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import java.util.Map;

/**
 * Each task returned here is already finished, unlike Firestore's, which finish when the server
 * answers.
 */
public class DocumentReference {

    private final Map<String, JsonElement> mDocuments;
    private final String mId;

    DocumentReference(Map<String, JsonElement> documents, String id) {
        mDocuments = documents;
        mId = id;
    }

    public Task<DocumentSnapshot> get() {
        return new Task<>(new DocumentSnapshot(mDocuments.get(mId)), null);
    }

    public Task<Void> set(Object data) {
        mDocuments.put(mId, FirebaseFirestore.GSON.toJsonTree(data));
        return new Task<>(null, null);
    }
}
