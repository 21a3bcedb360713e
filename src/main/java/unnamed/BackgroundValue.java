package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.FutureTask;

/**
 * Computes one value on another thread; get() blocks callers until it is set.
 */
public class BackgroundValue<T> {

    public CountDownLatch latch;
    public T value;

    public BackgroundValue(final Callable<T> callable) {

        // Initialize with a CountDownLatch that has 1 permit left
        latch = new CountDownLatch(1);

        // Run the callable on the SDK's background executor
        FutureTask<Void> task = new FutureTask<Void>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    value = callable.call();
                } finally {
                    // Counting down in finally releases waiters even when the callable throws.
                    // value then stays null, and the exception is held only inside the FutureTask.
                    latch.countDown();
                }
                return null;
            }
        });
        com.facebook.FacebookSdk.getExecutor().execute(task);
    }

    /**
     * This method waits until the result is ready, and returns it.
     */
    public T get() {
        // After an interrupt this returns whatever value holds, possibly null.
        awaitReady();
        return value;
    }

    /**
     * Waits for the result to be ready; an interrupt ends the wait early.
     */
    public final void awaitReady() {
        if (latch == null) {
            return;
        } else {
            try {
                // Because value is written before the countdown, that write is visible to threads
                // returning from await.
                latch.await();
            } catch (InterruptedException e) {
                // Interruption ends the wait; the interrupt flag is restored for the caller
                Thread.currentThread().interrupt();
            }
        }
    }
}
