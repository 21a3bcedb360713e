package unnamed;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

/**
 * A simple synchronized store of string values keyed by {@link CacheKey}
 */
public class StringKeyStore {
	
	//region Fields
	
	public final HashMap<String, String> values;
	
	//endregion Fields
	
	//region Constructors
	
	/**
	 * Simple constructor - create a new key store with capacity for a number
	 * of stored string values
	 */
	public StringKeyStore() {
		this.values = new HashMap<>(14);
	}
	
	/**
	 * copy constructor
	 */
	public StringKeyStore(final StringKeyStore previous) {
		this();
		
		// Entries are copied, so later puts on either store leave the other unchanged.
		synchronized (previous) {
			this.values.putAll(previous.values);
		}
	}
	
	//endregion Constructors
	
	//region Public API
	
	/**
	 * Read back a cached value. Returns null if there is no cached value associated with this {@link CacheKey}
	 *
	 * @param key The cache key
	 * @return The cached value for this key
	 */
	public synchronized String get(@NonNull final CacheKey key) {
		// Entries are keyed by key.toString(). Two CacheKeys whose strings are equal share one
		// value.
		return this.values.get(key.toString());
	}
	
	/**
	 * Check for the existence of a cached value for the given key.
	 *
	 * @param key The key in question
	 * @return true if there is a cached value for this key, false otherwise
	 */
	public synchronized boolean contains(@NonNull final CacheKey key) {
		return this.values.containsKey(key.toString());
	}
	
	/**
	 * Associate a value with a {@link CacheKey}
	 *
	 * @param key   The {@link CacheKey} that will refer to the given value
	 * @param value the value to associate with the key
	 * @return self for chaining
	 */
	public synchronized StringKeyStore put(@NonNull final CacheKey key, final String value) {
		return this.putValue(key.toString(), value);
	}
	
	/**
	 * Associate a value with a string tag
	 * @param fullKey the key in string form
	 * @param value the value; null removes the key, an empty string is ignored
	 * @return self for chaining
	 */
	public synchronized StringKeyStore putValue(@NonNull final String fullKey, final String value) {
		
		if (value == null) {
			
			// A null value removes the key. An empty string skips both branches and leaves any
			// existing value in place.
			this.values.remove(fullKey);
			
		} else if (value.length() > 0) {
			
			this.values.put(fullKey, value);
		}
		return this;
	}
	
	/**
	 * A copy of the underlying map.
	 *
	 * @return a new map holding the current entries
	 */
	public synchronized Map<String, String> copy() {
		// A new map is returned, so callers can iterate it while other threads keep writing to the
		// store.
		return new HashMap<>(this.values);
	}
	
	/**
	 * Store an int value if the key has no value yet
	 *
	 * @return self for chaining
	 */
	public synchronized StringKeyStore putInt(@NonNull final CacheKey key, final int value) {
		// Unlike put, an existing value is kept. For example, putInt(key, 7) leaves "3" in place
		// if key already holds "3".
		return this.putIfAbsent(key, String.valueOf(value));
	}
	
	/**
	 * Store a long value if the key has no value yet
	 *
	 * @return self for chaining
	 */
	public synchronized StringKeyStore putLong(@NonNull final CacheKey key, final long value) {
		return this.putIfAbsent(key, String.valueOf(value));
	}
	
	/**
	 * Only associate a given cache value with the cache key if the key doesn't
	 * already have an associated value
	 *
	 * @param key the cache key
	 * @param value the value to store
	 * @return self for chaining
	 */
	public synchronized StringKeyStore putIfAbsent(@NonNull final CacheKey key, final String value) {
		
		// The check and the write run under one lock, so no other synchronized call can insert
		// between them. A null or empty value leaves the key absent.
		if (!this.contains(key)) {
			
			this.put(key, value);
		}
		return this;
	}
	
	//endregion Public API
	
}
