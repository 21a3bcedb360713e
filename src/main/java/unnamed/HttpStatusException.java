/*
 * An IOException that carries the HTTP status of a failed request, or -1 when only a message is
 * known. Every constructor ends in the four-argument one.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class HttpStatusException extends IOException {

    /** The HTTP status code of the response, or -1 if unknown. */
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        // For example, 404 gives "Http request failed with status code: 404".
        this("Http request failed with status code: " + statusCode, statusCode);
    }

    public HttpStatusException(String message) {
        this(message, -1);
    }

    public HttpStatusException(String message, int statusCode) {
        this(message, statusCode, null);
    }

    public HttpStatusException(String message, int statusCode, @Nullable Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
