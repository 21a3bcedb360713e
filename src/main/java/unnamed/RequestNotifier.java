/*
 * Pairs a success flag with a callback that has separate success and error methods, each taking a
 * string.
 */
package unnamed;

public interface RequestNotifier {

    interface ResultCallback {

        void onSuccess(String result);

        void onError(String errorMsg);
    }

    void notifyResult(boolean isSuccess, ResultCallback callback);
}
