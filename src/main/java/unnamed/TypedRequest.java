/*
 * Firebase ValueEncoder for values of type T, with no members added.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;

public interface TypedRequest<T> extends ValueEncoder<T> {}
