/*
 * Runs a primary load request and falls back to a secondary one when the primary fails, and
 * presents both to an optional parent as one request. begin starts only the primary. A primary
 * failure starts the secondary, and only a secondary failure is passed up to the parent, with this
 * coordinator as the failed request. Both child states are read and written while holding the
 * caller's lock object. setRequests must run before any method that reaches the children, because
 * they are used without null checks.
 */
package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

public final class DualRequestCoordinator implements RequestParent, LoadRequest {
  /**
   * Monitor supplied by the caller; every method that touches the two states synchronizes on it.
   */
  public final Object lock;
  @Nullable public final RequestParent parentRequest;
  public volatile LoadRequest primaryRequest;
  public volatile LoadRequest secondaryRequest;
  /**
   * Both states start CLEARED and change only inside synchronized(lock) blocks.
   */
  @GuardedBy("requestLock") public RequestParent.RequestState primaryState;
  @GuardedBy("requestLock") public RequestParent.RequestState secondaryState;

  public DualRequestCoordinator(Object lock, @Nullable RequestParent parent) {
    this.primaryState = RequestParent.RequestState.CLEARED;
    this.secondaryState = RequestParent.RequestState.CLEARED;
    this.lock = lock;
    this.parentRequest = parent;
  }

  @Override
  public boolean isAnyResourceSet() {
    boolean z;
    synchronized (this.lock) {
      // True if either child has a resource set, whether or not the primary has failed.
      z = this.primaryRequest.isAnyResourceSet() || this.secondaryRequest.isAnyResourceSet();
    }
    return z;
  }

  @Override
  public void onRequestFailed(LoadRequest request) {
    synchronized (this.lock) {
      // Any request other than the secondary is handled as the primary failing. The secondary is
      // begun unless it is already RUNNING, so a repeated primary failure does not start it twice.
      if (!request.equals(this.secondaryRequest)) {
        this.primaryState = RequestParent.RequestState.FAILED;
        if (this.secondaryState != RequestParent.RequestState.RUNNING) {
          this.secondaryState = RequestParent.RequestState.RUNNING;
          this.secondaryRequest.begin();
        }
        return;
      }
      this.secondaryState = RequestParent.RequestState.FAILED;
      if (this.parentRequest != null) {
        this.parentRequest.onRequestFailed(this);
      }
    }
  }

  @Override
  public void onRequestSuccess(LoadRequest request) {
    synchronized (this.lock) {
      if (request.equals(this.primaryRequest)) {
        this.primaryState = RequestParent.RequestState.SUCCESS;
      } else if (request.equals(this.secondaryRequest)) {
        this.secondaryState = RequestParent.RequestState.SUCCESS;
      }
      // The parent hears of success whichever child succeeded, and also for a request that matches
      // neither child.
      if (this.parentRequest != null) {
        this.parentRequest.onRequestSuccess(this);
      }
    }
  }

  @Override
  public void clear() {
    synchronized (this.lock) {
      // The primary is always cleared, but the secondary only if it left CLEARED, so a fallback
      // that never began is not cleared again.
      this.primaryState = RequestParent.RequestState.CLEARED;
      this.primaryRequest.clear();
      if (this.secondaryState != RequestParent.RequestState.CLEARED) {
        this.secondaryState = RequestParent.RequestState.CLEARED;
        this.secondaryRequest.clear();
      }
    }
  }

  @Override
  public boolean isEquivalentTo(LoadRequest request) {
    boolean z = false;
    // Runs without the lock; two coordinators match only if their primaries are equivalent and
    // their secondaries are equivalent.
    if (!(request instanceof DualRequestCoordinator)) {
      return false;
    }
    DualRequestCoordinator dualRequestCoordinator = (DualRequestCoordinator) request;
    if (this.primaryRequest.isEquivalentTo(dualRequestCoordinator.primaryRequest) && this.secondaryRequest.isEquivalentTo(dualRequestCoordinator.secondaryRequest)) {
      z = true;
    }
    return z;
  }

  @Override
  public boolean canSetResource(LoadRequest request) {
    boolean z;
    synchronized (this.lock) {
      // Needs both the parent's consent and isRequestAllowed, so the secondary is refused until
      // the primary has failed.
      z = parentCanSetResource() && isRequestAllowed(request);
    }
    return z;
  }

  @Override
  public boolean canNotifyStatusChanged(LoadRequest request) {
    boolean z;
    synchronized (this.lock) {
      z = parentCanNotifyStatusChanged() && isRequestAllowed(request);
    }
    return z;
  }

  @Override
  public boolean canNotifyCleared(LoadRequest request) {
    boolean z;
    synchronized (this.lock) {
      z = parentCanNotifyCleared() && isRequestAllowed(request);
    }
    return z;
  }

  @Override
  public RequestParent getRoot() {
    RequestParent root;
    synchronized (this.lock) {
      // Walks up the parent chain; a coordinator without a parent is its own root.
      root = this.parentRequest != null ? this.parentRequest.getRoot() : this;
    }
    return root;
  }

  @Override
  public boolean isCleared() {
    boolean z;
    synchronized (this.lock) {
      z = this.primaryState == RequestParent.RequestState.CLEARED && this.secondaryState == RequestParent.RequestState.CLEARED;
    }
    return z;
  }

  @Override
  public void begin() {
    synchronized (this.lock) {
      // Only the primary is begun; calling begin while it is RUNNING does nothing.
      if (this.primaryState != RequestParent.RequestState.RUNNING) {
        this.primaryState = RequestParent.RequestState.RUNNING;
        this.primaryRequest.begin();
      }
    }
  }

  @Override
  public boolean isRunning() {
    boolean z;
    synchronized (this.lock) {
      // A PAUSED child does not count as running.
      z = this.primaryState == RequestParent.RequestState.RUNNING || this.secondaryState == RequestParent.RequestState.RUNNING;
    }
    return z;
  }

  @Override
  public boolean isComplete() {
    boolean z;
    synchronized (this.lock) {
      z = this.primaryState == RequestParent.RequestState.SUCCESS || this.secondaryState == RequestParent.RequestState.SUCCESS;
    }
    return z;
  }

  // The secondary request only counts once the primary one has failed.
  @GuardedBy("requestLock")
  public final boolean isRequestAllowed(LoadRequest request) {
    // A request equal to neither child is always refused.
    return request.equals(this.primaryRequest) || (this.primaryState == RequestParent.RequestState.FAILED && request.equals(this.secondaryRequest));
  }

  @GuardedBy("requestLock")
  public final boolean parentCanSetResource() {
    return this.parentRequest == null || this.parentRequest.canSetResource(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyStatusChanged() {
    return this.parentRequest == null || this.parentRequest.canNotifyStatusChanged(this);
  }

  @GuardedBy("requestLock")
  public final boolean parentCanNotifyCleared() {
    return this.parentRequest == null || this.parentRequest.canNotifyCleared(this);
  }

  public void setRequests(LoadRequest primary, LoadRequest secondary) {
    // Not synchronized; the volatile fields make the new children visible to other threads.
    this.primaryRequest = primary;
    this.secondaryRequest = secondary;
  }

  @Override
  public void pause() {
    synchronized (this.lock) {
      // Only RUNNING children move to PAUSED; failed, succeeded or cleared ones keep their state.
      if (this.primaryState == RequestParent.RequestState.RUNNING) {
        this.primaryState = RequestParent.RequestState.PAUSED;
        this.primaryRequest.pause();
      }
      if (this.secondaryState == RequestParent.RequestState.RUNNING) {
        this.secondaryState = RequestParent.RequestState.PAUSED;
        this.secondaryRequest.pause();
      }
    }
  }
}
