/*
 * Immutable value pairing a resource key with a name and a file, where AutoValue generates the
 * implementing class with equals and hashCode over all three.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class CacheEntry {
    @NonNull
    public static CacheEntry create(ResourceKey source, String name, File file) { return new AutoValue_CacheEntry(source, name, file); }

    public abstract ResourceKey getSource();
    public abstract File getFile();
    public abstract String getName();
}
