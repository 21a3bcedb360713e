package unnamed;

import android.content.SharedPreferences;

/**
 * Helpers for the push intent kept in shared preferences
 */
public class PushIntentPrefs {

    /**
     * Clear push intent in shared preferences
     */
    public static void clearPushIntent(SharedPreferences sharedPrefs) {
        try
        {
            // clear push intent, if it exists
            if (sharedPrefs.contains("push_intent")) {
                // commit writes at once; errors are reported instead of thrown.
                sharedPrefs.edit().remove("push_intent").commit();
            }
        } catch (Exception e) {
            InsiderTracker.instance.reportError(e);
        }
    }
}
