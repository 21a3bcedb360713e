// Stand-in for the store behind firebase-database's references (firebase-database is not served
// by any reachable registry). Part of the in-memory database in this folder: DatabaseProvider
// hands out references into one Repository per process.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Holds the data of one database in memory, as a JSON tree, and tells child listeners what
 * changed. Values are stored at paths; storing null (or an empty object) removes the value, and
 * objects left empty above it go too. Listeners hear about the direct children of the path they
 * listen to: on registration every present child is reported as added, and after each write the
 * children that were added, changed or removed. Children are ordered by key. Events are delivered
 * on the main looper, in the order they happened; a listener removed before delivery hears nothing
 * more.
 */
public class Repository {

    private final String url;
    private final JsonObject root = new JsonObject();
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long lastKeySeed;

    public Repository(String url) {
        this.url = url;
    }

    /**
     * A number larger than any returned before, growing with the clock (milliseconds times 1024),
     * from which KeyGenerator makes ordered keys.
     */
    public synchronized long getKeySeed() {
        long seed = Math.max(System.currentTimeMillis() << 10, lastKeySeed + 1);
        lastKeySeed = seed;
        return seed;
    }

    /** Stores value at path, replacing what was there; null removes it. */
    public void setValue(PathKey path, JsonElement value) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Map<Registration, JsonObject> before = new LinkedHashMap<>();
            for (Registration registration : registrations) {
                if (registration.path.contains(path) || path.contains(registration.path)) {
                    before.put(registration, children(registration.path));
                }
            }
            write(path, normalise(value));
            for (Map.Entry<Registration, JsonObject> entry : before.entrySet()) {
                Registration registration = entry.getKey();
                diff(registration, entry.getValue(), children(registration.path), events);
            }
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    public void addChildListener(PathKey path, ChildListener listener) {
        List<Runnable> events = new ArrayList<>();
        synchronized (this) {
            Registration registration = new Registration(path, listener);
            registrations.add(registration);
            diff(registration, new JsonObject(), children(path), events);
        }
        for (Runnable event : events) {
            mainHandler.post(event);
        }
    }

    public synchronized void removeChildListener(PathKey path, ChildListener listener) {
        Iterator<Registration> iterator = registrations.iterator();
        while (iterator.hasNext()) {
            Registration registration = iterator.next();
            if (registration.listener == listener && registration.path.equals(path)) {
                registration.active = false;
                iterator.remove();
            }
        }
    }

    private JsonElement find(PathKey path) {
        JsonElement node = root;
        for (int i = 0; i < path.size(); i++) {
            if (!(node instanceof JsonObject)) {
                return null;
            }
            node = ((JsonObject) node).get(path.get(i).asString());
        }
        return node;
    }

    /** A copy of the children at path, as an object (empty when there is nothing or a leaf). */
    private JsonObject children(PathKey path) {
        JsonElement node = find(path);
        return node instanceof JsonObject ? ((JsonObject) node).deepCopy() : new JsonObject();
    }

    private void write(PathKey path, JsonElement value) {
        if (path.isEmpty()) {
            for (String key : new ArrayList<>(root.keySet())) {
                root.remove(key);
            }
            if (value instanceof JsonObject) {
                for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
                    root.add(entry.getKey(), entry.getValue());
                }
            } else if (value != null) {
                throw new PathException("Only an object can be stored at the root");
            }
            return;
        }
        if (value == null) {
            remove(path);
            return;
        }
        JsonObject node = root;
        for (int i = 0; i < path.size() - 1; i++) {
            String key = path.get(i).asString();
            JsonElement next = node.get(key);
            if (!(next instanceof JsonObject)) {
                next = new JsonObject();
                node.add(key, next);
            }
            node = (JsonObject) next;
        }
        node.add(path.getLast().asString(), value);
    }

    /** Removes the value at path, then every object above it that is left empty. */
    private void remove(PathKey path) {
        PathKey current = path;
        while (current != null && !current.isEmpty()) {
            JsonElement parent = find(current.getParent());
            if (!(parent instanceof JsonObject)) {
                return;
            }
            JsonObject parentObject = (JsonObject) parent;
            parentObject.remove(current.getLast().asString());
            if (parentObject.size() > 0) {
                return;
            }
            current = current.getParent();
        }
    }

    /** A copy without nulls and empty objects; null when nothing is left. */
    private static JsonElement normalise(JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        if (!(value instanceof JsonObject)) {
            return value.deepCopy();
        }
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> entry : ((JsonObject) value).entrySet()) {
            JsonElement child = normalise(entry.getValue());
            if (child != null) {
                copy.add(entry.getKey(), child);
            }
        }
        return copy.size() == 0 ? null : copy;
    }

    private void diff(Registration registration, JsonObject before, JsonObject after, List<Runnable> events) {
        for (String key : new TreeSet<>(before.keySet())) {
            if (!after.has(key)) {
                ChildSnapshot snapshot = new ChildSnapshot(key, before.get(key));
                events.add(() -> {
                    if (registration.active) {
                        registration.listener.onChildRemoved(snapshot);
                    }
                });
            }
        }
        String previous = null;
        for (String key : new TreeSet<>(after.keySet())) {
            ChildSnapshot snapshot = new ChildSnapshot(key, after.get(key));
            String previousChildName = previous;
            if (!before.has(key)) {
                events.add(() -> {
                    if (registration.active) {
                        registration.listener.onChildAdded(snapshot, previousChildName);
                    }
                });
            } else if (!before.get(key).equals(after.get(key))) {
                events.add(() -> {
                    if (registration.active) {
                        registration.listener.onChildChanged(snapshot, previousChildName);
                    }
                });
            }
            previous = key;
        }
    }

    @Override
    public String toString() {
        return url;
    }

    private static final class Registration {
        final PathKey path;
        final ChildListener listener;
        volatile boolean active = true;

        Registration(PathKey path, ChildListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
