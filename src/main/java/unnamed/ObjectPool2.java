/*
 * Recycles items through a queue: acquire reuses one or calls create when the queue is empty, and
 * release keeps at most 20.
 */
package unnamed;

import java.util.Queue;

public abstract class ObjectPool2<T extends PoolItem> {

    public final Queue<T> pool = QueueFactory.e(20);

    public T acquire() {
        T instance = pool.poll();
        return instance != null ? instance : create();
    }

    public void release(T instance) {
        if (pool.size() < 20) {
            pool.offer(instance);
        }
    }

    public abstract T create();
}
