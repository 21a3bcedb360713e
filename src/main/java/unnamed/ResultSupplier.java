/*
 * Returns one value of type T per call to get, taking no arguments.
 */
package unnamed;

public interface ResultSupplier<T> {
    T get();
}
