/*
 * Unchecked exception that carries a message and, if given, the cause it wraps.
 */
package unnamed;

public class AppRuntimeException extends RuntimeException {
    public AppRuntimeException(String msg) {
        super(msg);
    }

    public AppRuntimeException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
