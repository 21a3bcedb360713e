/*
 * A path-based reference into a repository. Each instance pairs a repository with a PathKey, and
 * child, push and getParent build new references by changing the path. The string form is the
 * repository string followed by each URL-encoded path segment, and equality and hashing both use
 * that string.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StorageReference extends ReferenceBase {

    public StorageReference(Repository storageRef, final PathKey path) {
        super(storageRef, path);
    }

    @Override
    public boolean equals(Object o) {
        // Two references are equal when their full encoded strings match, so the same path on
        // repositories with the same string compares equal.
        return o instanceof StorageReference && toString().equals(o.toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    @NonNull
    public StorageReference child(@NonNull String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        } else {
            // A child of the root goes through different validation than a child of a deeper path.
            if (this.getPath().isEmpty()) {
                PathValidation.validateRootChild(pathString);
            } else {
                PathValidation.validateChild(pathString);
            }

            PathKey newPath = this.getPath().append(new PathKey(pathString));
            return new StorageReference(this.repository, newPath);
        }
    }

    @Nullable
    public String getKey() {
        // Null at the root, otherwise the last path segment.
        return this.getPath().isEmpty() ? null : this.getPath().getLast().asString();
    }

    @Nullable
    public StorageReference getParent() {
        PathKey newPath = this.getPath().getParent();
        return newPath != null ? new StorageReference(this.repository, newPath) : null;
    }

    @NonNull
    public StorageReference push() {
        // The new segment comes from KeyGenerator using the repository's key seed and is appended
        // as a key segment.
        SegmentKey key = SegmentKey.of(KeyGenerator.generate(this.repository.getKeySeed()));
        return new StorageReference(this.repository, this.getPath().appendKey(key));
    }

    @Override
    public String toString() {
        // Recursive from the current path up to the root: path a/b yields the repository string,
        // then "/a", then "/b".
        StorageReference parent = this.getParent();
        if (parent == null) {
            return this.repository.toString();
        } else {
            try {
                // URLEncoder writes spaces as '+', so they are replaced with %20 to give
                // path-style encoding, and "my key" becomes "my%20key".
                return parent.toString() + '/' + URLEncoder.encode(this.getKey(), "UTF-8").replace("+", "%20");
            } catch (UnsupportedEncodingException e) {
                throw new PathException("Failed to URLEncode key: " + this.getKey(), e);
            }
        }
    }
}
