/*
 * Thread factory whose threads run each task wrapped in WrappedRunnable with this factory, under
 * one fixed name.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadFactory;

public class DefaultThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(@NonNull Runnable runnable) {
        Thread result = new Thread(new WrappedRunnable(this,runnable),"glide-active-resources");
        return result;
    }
}
