/* Stand-in for Firestore's CollectionReference: one in-memory collection, its documents in the order they were added. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final Map<String, JsonElement> mDocuments;

    CollectionReference(Map<String, JsonElement> documents) {
        mDocuments = documents;
    }

    /**
     * Builds the snapshot at once, unlike Firestore, which fetches documents asynchronously.
     */
    public Task<QuerySnapshot> get() {
        List<DocumentSnapshot> documents = new ArrayList<>();
        for (JsonElement data : mDocuments.values()) {
            documents.add(new DocumentSnapshot(data));
        }
        return new Task<>(new QuerySnapshot(documents), null);
    }

    public DocumentReference document(String documentPath) {
        return new DocumentReference(mDocuments, documentPath);
    }
}
