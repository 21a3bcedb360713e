package unnamed;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

/**
 * Looks up an asset by name.
 */
public interface ResourceLookup {
  /** Returns the asset for the given name, or null. */
  @Nullable
  LottieImageAsset get(String name);
}
