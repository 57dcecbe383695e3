/* Stand-in for Firebase's DataSnapshot: the data at one path of the in-memory tree when a listener is called. */
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class DataSnapshot {

    private final JsonElement mValue;

    DataSnapshot(JsonElement value) {
        mValue = value;
    }

    /** As in Firebase, a node without data, or an empty one, does not exist. */
    public boolean exists() {
        return mValue != null && !mValue.isJsonNull()
                && !(mValue.isJsonObject() && mValue.getAsJsonObject().size() == 0);
    }

    /** The children in the order of their keys. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (exists() && mValue.isJsonObject()) {
            JsonObject object = mValue.getAsJsonObject();
            for (String key : new TreeSet<>(object.keySet())) {
                children.add(new DataSnapshot(object.get(key)));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return FirebaseDatabase.GSON.fromJson(mValue, valueType);
    }
}
