/*
 * Component provider that always returns the immutable empty set from Collections.emptySet().
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class EmptyComponentProvider implements ComponentProvider {

  @NonNull
  @Override
  public Set<ComponentType> getComponents() {
    return Collections.emptySet();
  }
}
