/*
 * Callback with one no-argument event hook and an enum of event kinds.
 */
package unnamed;

public interface DataEventListener {

    enum EventType { CHILD_REMOVED, CHILD_ADDED, CHILD_MOVED, CHILD_CHANGED, VALUE }

	void onDataEvent();

    @Override
    String toString();

}
