// Stand-in for Google Maps' Projection (the map renderer of Play services is absent under
// Robolectric): Web Mercator from the camera target and zoom (256 dp world tiles) and the map
// view's size in pixels; the visible region is the screen's four corners.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {

    private static final double TILE_SIZE = 256.0;
    private static final double MAX_LATITUDE = 85.05112878;

    private final CameraPosition camera;
    private final int width;
    private final int height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    private static double worldSize(double zoom, float density) {
        return TILE_SIZE * density * Math.pow(2, zoom);
    }

    private static double toWorldX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    private static double toWorldY(double latitude) {
        double lat = Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude));
        double sin = Math.sin(Math.toRadians(lat));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    private static double toLatitude(double worldY) {
        double n = Math.PI - 2 * Math.PI * worldY;
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }

    public LatLng fromScreenLocation(Point point) {
        // Only the camera's target and zoom enter the mapping. Its bearing and tilt are ignored
        // here, unlike Google Maps, whose projection follows a rotated or tilted camera, so
        // off-centre points differ whenever either is non-zero.
        double size = worldSize(camera.zoom, density);
        double x = toWorldX(camera.target.longitude) + (point.x - width / 2.0) / size;
        double y = toWorldY(camera.target.latitude) + (point.y - height / 2.0) / size;
        double longitude = x * 360.0 - 180.0;
        // Wrap around the antimeridian like the map does.
        longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        return new LatLng(toLatitude(Math.max(0, Math.min(1, y))), longitude);
    }

    public Point toScreenLocation(LatLng location) {
        double size = worldSize(camera.zoom, density);
        double dx = toWorldX(location.longitude) - toWorldX(camera.target.longitude);
        if (dx > 0.5) {
            dx -= 1;
        } else if (dx < -0.5) {
            dx += 1;
        }
        double dy = toWorldY(location.latitude) - toWorldY(camera.target.latitude);
        return new Point((int) Math.round(width / 2.0 + dx * size),
                (int) Math.round(height / 2.0 + dy * size));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng nearLeft = fromScreenLocation(new Point(0, height));
        LatLng nearRight = fromScreenLocation(new Point(width, height));
        LatLng farLeft = fromScreenLocation(new Point(0, 0));
        LatLng farRight = fromScreenLocation(new Point(width, 0));
        LatLngBounds bounds = new LatLngBounds(nearLeft, farRight);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The largest zoom at which {@code bounds} fits in a view of the given pixel size. */
    static float zoomToFit(LatLngBounds bounds, int width, int height, float density) {
        double spanX = toWorldX(bounds.northeast.longitude) - toWorldX(bounds.southwest.longitude);
        if (spanX < 0) {
            spanX += 1;
        }
        double spanY = toWorldY(bounds.southwest.latitude) - toWorldY(bounds.northeast.latitude);
        double w = Math.max(1, width);
        double h = Math.max(1, height);
        double zoomX = spanX <= 0 ? GoogleMap.MAX_ZOOM : Math.log(w / (TILE_SIZE * density * spanX)) / Math.log(2);
        double zoomY = spanY <= 0 ? GoogleMap.MAX_ZOOM : Math.log(h / (TILE_SIZE * density * spanY)) / Math.log(2);
        double zoom = Math.min(zoomX, zoomY);
        return (float) Math.max(GoogleMap.MIN_ZOOM, Math.min(GoogleMap.MAX_ZOOM, zoom));
    }
}
