/*
 * Calls each listener's onDataEvent in list order inside one task handed to the context's task
 * runner, logging at debug level when the logger allows it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {

    public final TaskRunner scheduler;
    public final Logger logger;

    public EventDispatcher(ServiceContext context) {
        scheduler = context.getTaskRunner();

        logger = context.getLogger("EventRaiser");
    }

    public void raise(final List<? extends DataEventListener> eventListeners) {
        if (logger.logsDebug()) logger.debug("Raising " + eventListeners.size() + " event(s)");

        // Copy the list so the scheduled run is not affected by later changes to it
        final ArrayList<? extends DataEventListener> events = new ArrayList<>(eventListeners);
        // One task serves the whole batch, so an exception thrown by one listener ends the loop
        // and the listeners after it are not called.
        scheduler.execute(new Runnable() {
            @Override
            public void run() {
                for (DataEventListener listener : events) {
                    if (logger.logsDebug()) logger.debug("Raising " + listener.toString());
                    listener.onDataEvent();
                }
            }
        });
    }
}
