/*
 * An IOException that carries only a message; PercentPairReader.parse declares it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * JSON read exception.
 */
public final class JsonReadException extends IOException {
    public JsonReadException(@Nullable String message) {
        super(message);
    }
}
