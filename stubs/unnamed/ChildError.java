// Stand-in for firebase-database's DatabaseError (firebase-database is not served by any
// reachable registry): why a listener was cancelled. Part of the in-memory database in this
// folder (DatabaseProvider, Repository).
package unnamed;

public class ChildError {

    private final String message;

    public ChildError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ChildError: " + message;
    }
}
