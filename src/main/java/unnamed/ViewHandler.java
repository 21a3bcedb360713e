package unnamed;

/**
 * Receives the UI events a binding raises by code, e.g. 1001 for a tap that needs the login page.
 */
public interface ViewHandler {

    void handleEvent(int event);
}
