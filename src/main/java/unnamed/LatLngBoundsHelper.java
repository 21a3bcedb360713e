package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Builds search bounds around a center point. */
public final class LatLngBoundsHelper {

    private LatLngBoundsHelper() {
    }

    /**
     * Bounds whose north-east corner is the center plus (neLat, neLng) and whose south-west corner
     * is the center plus (swLat, swLng); the south-west offsets are normally negative.
     */
    public static LatLngBounds fromCenter(LatLng center, double neLat, double neLng, double swLat, double swLng) {
        LatLng northeast = new LatLng(center.latitude + neLat, center.longitude + neLng);
        LatLng southwest = new LatLng(center.latitude + swLat, center.longitude + swLng);
        return new LatLngBounds(southwest, northeast);
    }
}
