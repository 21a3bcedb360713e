// Stand-in for firebase-database's Query, the base of its references (firebase-database is not
// served by any reachable registry). Part of the in-memory database in this folder.
package unnamed;

import com.google.gson.Gson;

/**
 * A location in a Repository: reads and writes its value and registers child listeners there.
 */
public class ReferenceBase {

    private static final Gson GSON = new Gson();

    protected final Repository repository;
    private final PathKey path;

    public ReferenceBase(Repository repository, PathKey path) {
        this.repository = repository;
        this.path = path;
    }

    public PathKey getPath() {
        return path;
    }

    /**
     * Starts telling listener about the children here, beginning with the ones already present.
     */
    public ChildListener addEventListener(ChildListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        repository.addChildListener(path, listener);
        return listener;
    }

    public void removeEventListener(ChildListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        repository.removeChildListener(path, listener);
    }

    /** Stores the value here, field by field as JSON; null removes it. */
    public void setValue(Object value) {
        repository.setValue(path, value == null ? null : GSON.toJsonTree(value));
    }

    public void removeValue() {
        repository.setValue(path, null);
    }
}
