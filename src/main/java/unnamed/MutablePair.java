package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

/**
 * Mutable holder of two values that compares equal to a Pair with equal elements.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class MutablePair<T> {
  /**
   * The first object in the Pair.
   */
  @Nullable
  public T first;
  /**
   * The second object in the Pair.
   */
  @Nullable
  public T second;

  /**
   * Sets both values at once, so one instance can be refilled and reused.
   */
  public void setValues(T first, T second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public boolean equals(Object o) {
    // Only an androidx Pair can compare equal. Another MutablePair never does, even with the same
    // values.
    if (!(o instanceof Pair)) {
      return false;
    }
    Pair<?, ?> p = (Pair<?, ?>) o;
    return objectsEqual(p.first, first) && objectsEqual(p.second, second);
  }

  @Override
  public int hashCode() {
    // XOR of the element hashes, with 0 for null. Swapping first and second gives the same hash.
    return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "Pair{" + first + " " + second + "}";
  }

  public static boolean objectsEqual(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }
}
