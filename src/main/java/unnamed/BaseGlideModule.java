package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * A base class that provides an empty default implementation of component registration.
 */
public abstract class BaseGlideModule implements rf1 {

    /**
     * Registers nothing. Subclasses override this to add components to the registry.
     */
    @Override
    public void b(@NonNull Context context, @NonNull com.bumptech.glide.a glide, @NonNull vf1 registry) {
        // empty implementation
    }
}
