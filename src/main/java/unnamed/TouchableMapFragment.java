/*
 * Wraps the map view inside a TouchableWrapper and keeps the touch listener in step with it. A
 * listener may be set before or after the view exists: setOnUserTouchListener stores it and
 * forwards it if the wrapper is already built, and onCreateView applies the stored one.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.maps.SupportMapFragment;
import com.syvatix.buyapp.widget.TouchableWrapper;

/**
 * Map fragment whose view is wrapped in a TouchableWrapper, so the listener hears the finger go
 * down and up on the map.
 */
public class TouchableMapFragment extends SupportMapFragment {

    public TouchableWrapper touchWrapper;
    public TouchableWrapper.OnUserTouchListener touchListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View mapView = super.onCreateView(inflater, container, savedInstanceState);
        touchWrapper = new TouchableWrapper(inflater.getContext());
        // Applies a listener set before the view existed; without this, such a listener would
        // never reach the wrapper.
        touchWrapper.setOnUserTouchListener(touchListener);
        touchWrapper.addView(mapView);
        return touchWrapper;
    }

    public void setOnUserTouchListener(TouchableWrapper.OnUserTouchListener listener) {
        touchListener = listener;
        // Before onCreateView the wrapper is null, so the listener is only stored and applied
        // there later.
        if (touchWrapper != null) {
            touchWrapper.setOnUserTouchListener(listener);
        }
    }
}
