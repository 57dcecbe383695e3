/* Stand-in for Firebase's DatabaseReference: reads and writes one path of the in-memory tree. */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * Writes change the in-memory tree at once and return a task that is already finished, unlike
 * Firebase, whose tasks finish when the server confirms the write.
 */
public class DatabaseReference {

    private final FirebaseDatabase mDatabase;
    private final String mPath;

    DatabaseReference(FirebaseDatabase database, String path) {
        mDatabase = database;
        mPath = path;
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(mDatabase, mPath + "/" + path);
    }

    /** A new child with a unique key; keys sort in the order they were made. */
    public DatabaseReference push() {
        // Firebase builds 20-character keys from the time and random characters; here one counter
        // for the whole database gives -K00000001, -K00000002 and so on.
        return child(String.format("-K%08d", ++mDatabase.mPushCount));
    }

    public String getKey() {
        return mPath.substring(mPath.lastIndexOf('/') + 1);
    }

    public Task<Void> setValue(Object value) {
        return write(FirebaseDatabase.GSON.toJsonTree(value));
    }

    public Task<Void> removeValue() {
        return write(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        mDatabase.mListeners.put(listener, this);
        notify(listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        mDatabase.mListeners.remove(listener);
    }

    private Task<Void> write(JsonElement value) {
        String[] keys = mPath.split("/");
        JsonObject parent = mDatabase.mRoot;
        for (int i = 0; i < keys.length - 1; i++) {
            if (!parent.has(keys[i]) || !parent.get(keys[i]).isJsonObject()) {
                parent.add(keys[i], new JsonObject());
            }
            parent = parent.getAsJsonObject(keys[i]);
        }
        if (value == null) {
            parent.remove(keys[keys.length - 1]);
        } else {
            parent.add(keys[keys.length - 1], value);
        }
        for (Map.Entry<ValueEventListener, DatabaseReference> listening : mDatabase.mListeners.entrySet()) {
            String path = listening.getValue().mPath;
            if (path.equals(mPath) || mPath.startsWith(path + "/") || path.startsWith(mPath + "/")) {
                listening.getValue().notify(listening.getKey());
            }
        }
        return new Task<>(null, null);
    }

    private void notify(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // As in Firebase, a listener removed before this delivery hears nothing more
                if (!mDatabase.mListeners.containsKey(listener)) {
                    return;
                }
                JsonElement value = mDatabase.mRoot;
                for (String key : mPath.split("/")) {
                    value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
