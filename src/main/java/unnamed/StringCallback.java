package unnamed;

/**
 * Callback which receives a string.
 */
public interface StringCallback {
    /**
     * A single abstract method, so a lambda can implement it.
     */
    void onResult(String string);
}
