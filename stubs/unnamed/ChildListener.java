// Stand-in for firebase-database's ChildEventListener (firebase-database is not served by any
// reachable registry): told about the direct children of the location it listens to. Part of the
// in-memory database in this folder (DatabaseProvider, Repository).
package unnamed;

public interface ChildListener {

    /**
     * A child appeared. previousChildName is the key of the child ordered just before it, or null
     * when it comes first.
     */
    void onChildAdded(ChildSnapshot snapshot, String previousChildName);

    /** The value of a child, or of anything below it, changed. */
    void onChildChanged(ChildSnapshot snapshot, String previousChildName);

    /** A child moved to another place in the order. */
    void onChildMoved(ChildSnapshot snapshot, String previousChildName);

    /** A child was removed; the snapshot holds its last value. */
    void onChildRemoved(ChildSnapshot snapshot);

    /** The listener was dropped by the database and will hear nothing more. */
    void onCancelled(ChildError error);
}
