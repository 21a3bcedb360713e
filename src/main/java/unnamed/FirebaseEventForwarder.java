/*
 * Takes analytics measurement messages, pulls an event name and a parameter bundle from each, and
 * routes the event to one of two optional receivers. Events whose params hold "_o" equal to "clx"
 * go to clxListener, and all others go to defaultListener. A listener left null causes its events
 * to be dropped silently.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

public class FirebaseEventForwarder implements AnalyticsConnector.MeasurementCallback {
  @Nullable public AnalyticsEventReceiver defaultListener;
  @Nullable public AnalyticsEventReceiver clxListener;

  public static void dispatchEvent(
      @Nullable AnalyticsEventReceiver listener, @NonNull String name, @NonNull Bundle params) {

    if (listener == null) {
      return;
    }

    listener.onEvent(name, params);
  }

  @Override
  public void onMessage(int messageCode, @Nullable Bundle extras) {
    Logger.getLogger()
        .debug(
            String.format(
                Locale.US, "Analytics listener received message. ID: %d, Extras: %s",
                messageCode, extras));

    // Messages without extras or without a "name" string are logged and dropped; a missing params
    // bundle is replaced by an empty one so routing can still read "_o".
    if (extras == null) {
      return;
    }

    String eventName = extras.getString("name");
    if (eventName != null) {
      Bundle params = extras.getBundle("params");
      if (params == null) {
        params = new Bundle();
      }
      forwardEvent(eventName, params);
    }
  }

  public final void forwardEvent(@NonNull String name, @NonNull Bundle params) {
    AnalyticsEventReceiver listener;
    // Calling equals on the literal keeps a missing "_o" value from throwing; such events go to
    // the default listener.
    if ("clx".equals(params.getString("_o"))) {
      listener = clxListener;
    } else {
      listener = defaultListener;
    }
    dispatchEvent(listener, name, params);
  }

  public void setDefaultListener(@Nullable AnalyticsEventReceiver listener) {
    defaultListener = listener;
  }

  public void setClxListener(@Nullable AnalyticsEventReceiver listener) {
    clxListener = listener;
  }
}
