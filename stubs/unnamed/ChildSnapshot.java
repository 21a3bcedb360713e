// Stand-in for firebase-database's DataSnapshot (firebase-database is not served by any
// reachable registry): the key and an immutable copy of the value of one child, as a JSON tree.
// Part of the in-memory database in this folder (DatabaseProvider, Repository).
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class ChildSnapshot {

    private static final Gson GSON = new Gson();

    private final String key;
    private final JsonElement value;

    ChildSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value read into an instance of the class, field by field; null when there is no value.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return GSON.fromJson(value, valueType);
    }
}
