/*
 * Logging contract with info, warning and error levels; only errors carry a throwable.
 */
package unnamed;

public interface Logger {
    void logInfo(String message);
    void logError(String message, Throwable throwable);
    void logWarning(String message);
}
