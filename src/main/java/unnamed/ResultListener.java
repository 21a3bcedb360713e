package unnamed;

/**
 * Interface definition of a callback to receive results.
 *
 * @param <T> The type of result the listener receives.
 */
public interface ResultListener<T> {

    /**
     * Handle a result.
     *
     * @param result The result.
     */
    public void onResult(T result);

}
