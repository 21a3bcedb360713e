/*
 * One-method contract that maps an OkHttp Request and an async flag to a Transition.
 */
package unnamed;

import com.bumptech.glide.request.transition.Transition;

import okhttp3.Request;

public interface CallFactory<R> {
    public Transition<R> newCall(Request request, boolean async);
}
