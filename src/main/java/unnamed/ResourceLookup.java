package unnamed;

import androidx.annotation.Nullable;

/**
 * Looks up an asset by name.
 */
public interface ResourceLookup {
  /** Returns the asset for the given name, or null. */
  @Nullable
  ImageAsset get(String name);
}
