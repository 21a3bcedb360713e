/*
 * Continuation that passes its stored pair and the finished task to the held store's b method,
 * then returns that same task as the chain's result.
 */
package unnamed;

import android.util.Pair;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class PairTaskContinuation implements Continuation {

    public final com.google.firebase.iid.a store;

    public final Pair pendingData;

    public PairTaskContinuation(com.google.firebase.iid.a store, Pair pendingData) {
        this.store = store;
        this.pendingData = pendingData;
    }

    @Override
    public Object then(Task task) {
        store.b(pendingData, task);
        return task;
    }
}
