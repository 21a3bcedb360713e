/*
 * Holds a measurement SDK and a callback. On construction it builds a MeasurementEventListener
 * from itself and registers that listener with the SDK, so the listener can reach the callback
 * through getCallback.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

public final class MeasurementListenerRegistration {

    public final MeasurementConnector.MeasurementCallback callback;
    public final AppMeasurementSdk measurementSdk;
    public final MeasurementEventListener listener;

    public MeasurementListenerRegistration(
            AppMeasurementSdk appMeasurementSdk, MeasurementConnector.MeasurementCallback eventHandler) {
        this.callback = eventHandler;
        this.measurementSdk = appMeasurementSdk;
        // Both fields are assigned before the listener is given this, so they are already set when
        // it is constructed and registered.
        listener = new MeasurementEventListener(this);
        appMeasurementSdk.registerOnMeasurementEventListener(listener);
    }

    public static MeasurementConnector.MeasurementCallback getCallback(MeasurementListenerRegistration registration) {
        return registration.callback;
    }
}
