/*
 * Loads sync items and runs each one through the processor in two hand-offs. start queues work on
 * the executor, that work asks the scheduler to run processItems, and processItems processes every
 * loaded item with the argument 1.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.inject.Inject;

public class ReservationSyncer {
    public final ItemRepository repository;
    public final ItemProcessor processor;
    public final TaskScheduler scheduler;
    public final Executor executor;
    @Inject
    public ReservationSyncer(Executor executor, ItemRepository repository, ItemProcessor processor, TaskScheduler scheduler) {

        this.executor = executor;
        this.repository = repository;
        this.processor = processor;
        this.scheduler = scheduler;
    }

    public void start() {
        // start returns once the work is queued; the loading and processing run later, through the
        // executor and then the scheduler.
        executor.execute(this::scheduleProcessing);
    }

    private void scheduleProcessing() {
        scheduler.execute(this::processItems);
    }

    private Object processItems() {
        for (SyncItem item : repository.loadItems()) {
            processor.process(item, 1);
        }
        return null;
    }
}
