package unnamed;

import java.io.IOException;

/**
 * An interface for cache interaction.
 */
public interface CacheController {
    /**
     * Receives each CacheDecision made for a request.
     */
    void trackDecision(CacheDecision decision);

    /**
     * Updates an existing cache entry.
     */
    void update(NetworkResponse cached, NetworkResponse network);

    /**
     * Retrieves a cached response if available.
     */
    NetworkResponse get(NetworkRequest request);

    /**
     * Removal can fail with IOException, which callers must handle.
     */
    void remove(NetworkRequest request) throws IOException;

    /**
     * Puts a response in the cache.
     */
    CacheWriter put(NetworkResponse response);

    void trackConditionalCacheHit();
}
