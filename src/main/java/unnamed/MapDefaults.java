package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** Default map position: the camera starts here and goes here when nothing else places it. */
public final class MapDefaults {
    /** Taipei Main Station. */
    public static final LatLng CENTER = new LatLng(25.047924, 121.517081);

    private MapDefaults() {
    }
}
