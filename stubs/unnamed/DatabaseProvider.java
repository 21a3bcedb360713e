// Stand-in for firebase-database's FirebaseDatabase (firebase-database is not served by any
// reachable registry). The database lives in memory, one per process. It holds the broadcaster's
// part of the TV chat as the listings server stand-in keeps it (ListingServer.mirrorChat: the
// episodes on air, their notices and chat messages), mirrored whole whenever that changes.
package unnamed;

import com.syvatix.buyapp.server.ListingServer;

public class DatabaseProvider {

    private static DatabaseProvider instance;

    private final Repository repository = new Repository("memory://buyapp");

    private DatabaseProvider() {
        ListingServer.mirrorChat(tree -> repository.setValue(new PathKey(""), tree));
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
