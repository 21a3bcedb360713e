// Stand-in for firebase-database's exception for bad paths and keys (firebase-database is not
// served by any reachable registry). Part of the in-memory database in this folder.
package unnamed;

public class PathException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public PathException(String message) {
        super(message);
    }

    public PathException(String message, Throwable cause) {
        super(message, cause);
    }
}
