/* Stand-in for Firestore's QuerySnapshot: the documents a collection held when it was read. */
package com.google.firebase.firestore;

import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<DocumentSnapshot> {

    private final List<DocumentSnapshot> mDocuments;

    QuerySnapshot(List<DocumentSnapshot> documents) {
        mDocuments = documents;
    }

    @Override
    public Iterator<DocumentSnapshot> iterator() {
        return mDocuments.iterator();
    }
}
