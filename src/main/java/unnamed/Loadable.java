/*
 * Holds a non-null value that can be refreshed, plus a factory that wraps a supplied value and
 * reports its type.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface Loadable<T> {

  @NonNull
  T getValue();

  void refresh();

  interface LoadableFactory<V> {

    @NonNull Loadable<V> create(@NonNull V supplier);

    @NonNull Class<V> getType();
  }

}
