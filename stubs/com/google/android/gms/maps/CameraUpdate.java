// Stand-in for Google Maps' CameraUpdate (the map renderer of Play services is absent under
// Robolectric): a change of the camera that GoogleMap applies to its current position.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {

    final LatLng target;
    final Float zoom;
    final float zoomBy;
    final LatLngBounds bounds;
    final int padding;
    final CameraPosition position;

    CameraUpdate(LatLng target, Float zoom, float zoomBy, LatLngBounds bounds, int padding,
            CameraPosition position) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
        this.bounds = bounds;
        this.padding = padding;
        this.position = position;
    }

    /** The camera this update gives, starting from {@code current} on a view of the given size. */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (position != null) {
            return position;
        }
        if (bounds != null) {
            float fitted = Projection.zoomToFit(bounds, width - 2 * padding, height - 2 * padding, density);
            return new CameraPosition(bounds.getCenter(), fitted, current.tilt, current.bearing);
        }
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = zoom != null ? zoom : current.zoom + zoomBy;
        newZoom = Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, newZoom));
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
