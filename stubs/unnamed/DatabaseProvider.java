// Stand-in for firebase-database's FirebaseDatabase (firebase-database is not served by any
// reachable registry). The database lives in memory, one per process, and starts empty; what is
// written through its references is kept until the process ends.
package unnamed;

public class DatabaseProvider {

    private static DatabaseProvider instance;

    private final Repository repository = new Repository("memory://buyapp");

    private DatabaseProvider() {
    }

    public static synchronized DatabaseProvider getInstance() {
        if (instance == null) {
            instance = new DatabaseProvider();
        }
        return instance;
    }

    /** The location at path, keys separated by '/', from the root. */
    public StorageReference getReference(String path) {
        PathValidation.validateRootChild(path);
        return new StorageReference(repository, new PathKey(path));
    }
}
