package unnamed;

import java.util.Set;

/**
 * Used to access provided dependencies.
 * <p>
 * There are 3 access patterns:
 * <ul>
 * <li>a single value through {@link #get(Class)}
 * <li>a set value through {@link #getSet(Class)}
 * <li>a lazy supplied version of either of the above patterns
 * through {@link #getProvider(Class)} or {@link #getSetProvider(Class)}
 * </ul>
 */
public interface ServiceProvider {
    /**
     * Gets a provided dependency of given type.
     */
    <T> T get(Class<T> cls);

    <T> ResultSupplier<T> getProvider(Class<T> clazz);

    <T> ResultSupplier<Set<T>> getSetProvider(Class<T> clazz);

    <T> Set<T> getSet(Class<T> cls);

    <T> com.google.firebase.inject.Deferred<T> getDeferred(Class<T> cls);
}
