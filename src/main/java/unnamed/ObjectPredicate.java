package unnamed;

import androidx.annotation.Nullable;

/**
 * <p>Returns true if the provided object matches a specific condition.</p>
 */
public interface ObjectPredicate {
    /**
     * Returns true if the provided object matches a specific condition.
     * @param object The object.
     * @return true if the provided object matches a specific condition.
     */
    boolean test(@Nullable Object object);
}
