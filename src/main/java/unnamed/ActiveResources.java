/*
 * Keeps the resources currently in use, keyed by cache key, as weak references that all register
 * on one reference queue. activate stores a reference and deactivate removes one; get returns the
 * live resource or cleans up an entry whose resource has been collected. A task started in the
 * constructor blocks on the queue and passes each collected reference to cleanupReference. That
 * method removes the map entry and, if the reference still holds a cacheable underlying resource,
 * wraps it in a new EngineResource and hands it to the listener. The listener is called without a
 * null check, so setListener has to run before any cacheable entry is released.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ActiveResources {
  @VisibleForTesting
  public final Map<CacheKey2, ResourceWeakReference> activeResources = new HashMap<>();
  public final boolean cacheEnabled;
  public final Executor requestsRunnable;
  public final ReferenceQueue<EngineResource<?>> referenceQueue = new ReferenceQueue<>();
  public EngineResource.ResourceListener listener;
  /**
   * The draining loop reads this flag once per pass, so it is only seen between blocking queue
   * removals.
   */
  public volatile boolean shutdown;

  public ActiveResources(boolean cacheEnabled) {
    this(cacheEnabled, Executors.newSingleThreadExecutor(new DefaultThreadFactory()));
  }

  @VisibleForTesting
  public ActiveResources(boolean cacheEnabled, Executor requestsRunnable) {
    this.cacheEnabled = cacheEnabled;
    this.requestsRunnable = requestsRunnable;

    // The drain loop runs on the executor for the whole life of this object, so it occupies one
    // executor thread.
    requestsRunnable.execute(new Runnable() {
      @Override
      public void run() {
        cleanReferenceQueue();
      }
    });
  }

  public void setListener(EngineResource.ResourceListener listener) {
    synchronized (listener) {
      synchronized (this) {
        this.listener = listener;
      }
    }
  }

  public synchronized void activate(CacheKey2 key, EngineResource<?> resource) {
    ResourceWeakReference toPut = new ResourceWeakReference(
        key, resource, referenceQueue, cacheEnabled);

    ResourceWeakReference removed = activeResources.put(key, toPut);
    if (removed != null) {
      // Clearing drops the strong hold on the underlying resource, so a later cleanup of this
      // reference finds nothing to hand to the listener.
      removed.clearResource();
    }
  }

  public synchronized void deactivate(CacheKey2 key) {
    ResourceWeakReference removed = activeResources.remove(key);
    if (removed != null) {
      removed.clearResource();
    }
  }

  @Nullable
  public synchronized EngineResource<?> get(CacheKey2 key) {
    ResourceWeakReference activeRef = activeResources.get(key);
    if (activeRef == null) {
      return null;
    }

    EngineResource<?> active = activeRef.get();
    // The referent was collected but not yet drained from the queue, so the entry is cleaned up
    // here and null is returned.
    if (active == null) {
      cleanupReference(activeRef);
    }
    return active;
  }

  public void cleanReferenceQueue() {
    while (!shutdown) {
      try {
        ResourceWeakReference ref = (ResourceWeakReference) referenceQueue.remove();
        cleanupReference(ref);
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public void cleanupReference(@NonNull ResourceWeakReference ref) {
    Resource<?> resource;
    synchronized (this) {
      activeResources.remove(ref.key);

      resource = ref.resource;
      // Non-cacheable references, and references already cleared by clearResource, end here after
      // the map removal.
      if (!ref.isCacheable || resource == null) {
        return;
      }
    }

    // The listener is notified outside the lock.
    EngineResource<?> newResource = new EngineResource<>(
        resource, true, false, ref.key, listener);
    listener.onResourceReleased(ref.key, newResource);
  }

  @VisibleForTesting
  public static final class ResourceWeakReference extends WeakReference<EngineResource<?>> {
    public final CacheKey2 key;
    public final boolean isCacheable;
    @Nullable
    public Resource<?> resource;

    public ResourceWeakReference(@NonNull CacheKey2 key, @NonNull EngineResource<?> referent,
                          @NonNull ReferenceQueue<? super EngineResource<?>> queue, boolean cacheable) {
      super(referent, queue);
      this.key = Preconditions.checkNotNull(key);
      // The underlying resource is kept strongly only when both the referent and the cache flag
      // allow it, so it survives after the referent is collected.
      this.resource = referent.isCacheable() && cacheable
          ? Preconditions.checkNotNull(referent.getResource()) : null;
      isCacheable = referent.isCacheable();
    }

    public void clearResource() {
      resource = null;
      clear();
    }
  }
}
