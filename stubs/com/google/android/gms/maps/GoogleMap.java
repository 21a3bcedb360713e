// Stand-in for Google Maps' GoogleMap (the map renderer of Play services is absent under
// Robolectric). Keeps the markers, polygons, circles and polylines added to it and the camera;
// reports a visible region through a Web Mercator projection of the map view's size; calls the
// camera-idle, marker-click, map-click and map-loaded listeners; shows an info window through the
// InfoWindowAdapter as a plain child view. It draws each visible marker's icon at its projected
// point (bottom centre on the point, as Google Maps anchors icons by default), nothing else.
package com.google.android.gms.maps;

import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GoogleMap {

    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    /** Tap slop in dp: a tap within this distance of a marker's point hits the marker. */
    private static final float MARKER_HIT_DP = 24f;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final ViewGroup mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polygon> polygons = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    private int nextId;
    private boolean myLocationEnabled;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private InfoWindowAdapter infoWindowAdapter;
    private View infoWindow;
    private Marker infoWindowMarker;

    GoogleMap(ViewGroup mapView) {
        this.mapView = mapView;
    }

    // ---- camera ----

    public final CameraPosition getCameraPosition() {
        return camera;
    }

    public final void moveCamera(CameraUpdate update) {
        camera = update.apply(camera, getWidth(), getHeight(), getDensity());
        mapView.invalidate();
        postCameraIdle(null);
    }

    public final void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public final void animateCamera(CameraUpdate update, CancelableCallback callback) {
        camera = update.apply(camera, getWidth(), getHeight(), getDensity());
        mapView.invalidate();
        postCameraIdle(callback);
    }

    /**
     * durationMs is ignored and nothing animates: the camera jumps at once, and the callback's
     * onFinish runs on the next main-looper turn, never onCancel, whereas Google Maps moves over
     * the duration and can cancel.
     */
    public final void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        animateCamera(update, callback);
    }

    /** Pans the camera by a drag of the given pixels on the map view (no idle call yet). */
    final void scrollBy(float dx, float dy) {
        Projection projection = getProjection();
        Point center = new Point(getWidth() / 2 + Math.round(dx), getHeight() / 2 + Math.round(dy));
        camera = new CameraPosition(projection.fromScreenLocation(center), camera.zoom,
                camera.tilt, camera.bearing);
        mapView.invalidate();
    }

    final void postCameraIdle(final CancelableCallback callback) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onFinish();
                }
                if (cameraIdleListener != null) {
                    cameraIdleListener.onCameraIdle();
                }
            }
        });
    }

    public final Projection getProjection() {
        return new Projection(camera, getWidth(), getHeight(), getDensity());
    }

    private DisplayMetrics metrics() {
        return mapView.getResources().getDisplayMetrics();
    }

    private float getDensity() {
        return metrics().density;
    }

    /** The view's width, or the screen's while the view is not laid out yet. */
    private int getWidth() {
        return mapView.getWidth() > 0 ? mapView.getWidth() : metrics().widthPixels;
    }

    private int getHeight() {
        return mapView.getHeight() > 0 ? mapView.getHeight() : metrics().heightPixels;
    }

    // ---- shapes ----

    private String nextId(String prefix) {
        return prefix + (nextId++);
    }

    public final Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(nextId("m"), options, markerHost);
        markers.add(marker);
        mapView.invalidate();
        return marker;
    }

    /**
     * Polygons, circles and polylines are only stored in their lists; unlike Google Maps, this
     * stub never draws them or invalidates the view for them.
     */
    public final Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(nextId("pg"), options, polygons);
        polygons.add(polygon);
        return polygon;
    }

    public final Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(nextId("ci"), options, circles);
        circles.add(circle);
        return circle;
    }

    public final Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(nextId("pl"), options, polylines);
        polylines.add(polyline);
        return polyline;
    }

    /** Markers on the map, in the order they were added. */
    public final List<Marker> getMarkers() {
        // Google Maps' GoogleMap has no getter for its markers; this stub adds one that returns an
        // unmodifiable copy.
        return Collections.unmodifiableList(new ArrayList<>(markers));
    }

    public final List<Polygon> getPolygons() {
        return Collections.unmodifiableList(new ArrayList<>(polygons));
    }

    public final List<Circle> getCircles() {
        return Collections.unmodifiableList(new ArrayList<>(circles));
    }

    public final List<Polyline> getPolylines() {
        return Collections.unmodifiableList(new ArrayList<>(polylines));
    }

    public final void clear() {
        hideInfoWindow(infoWindowMarker);
        markers.clear();
        polygons.clear();
        circles.clear();
        polylines.clear();
        mapView.invalidate();
    }

    /** Draws each visible marker's icon, its bottom centre on the marker's point. */
    final void drawMarkers(Canvas canvas) {
        Projection projection = getProjection();
        for (Marker marker : markers) {
            BitmapDescriptor icon = marker.getIcon();
            if (!marker.isVisible() || icon == null) {
                continue;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            if (icon.getBitmap() != null) {
                canvas.drawBitmap(icon.getBitmap(), point.x - icon.getBitmap().getWidth() / 2f,
                        point.y - icon.getBitmap().getHeight(), null);
            } else {
                Drawable drawable = mapView.getContext().getDrawable(icon.getResourceId());
                int width = drawable.getIntrinsicWidth();
                drawable.setBounds(point.x - width / 2, point.y - drawable.getIntrinsicHeight(),
                        point.x - width / 2 + width, point.y);
                drawable.draw(canvas);
            }
        }
    }

    private final Marker.Host markerHost = new Marker.Host() {
        @Override
        public void onRemove(Marker marker) {
            markers.remove(marker);
            hideInfoWindow(marker);
            mapView.invalidate();
        }

        @Override
        public void onChange(Marker marker) {
            mapView.invalidate();
        }

        @Override
        public void showInfoWindow(Marker marker) {
            GoogleMap.this.showInfoWindow(marker);
        }

        @Override
        public void hideInfoWindow(Marker marker) {
            GoogleMap.this.hideInfoWindow(marker);
        }

        @Override
        public boolean isInfoWindowShown(Marker marker) {
            return GoogleMap.this.isInfoWindowShown(marker);
        }
    };

    // ---- settings and listeners ----

    public final UiSettings getUiSettings() {
        return uiSettings;
    }

    public final void setMyLocationEnabled(boolean enabled) {
        // Only a flag: unlike Google Maps, no location layer appears and no SecurityException is
        // thrown without location permission.
        myLocationEnabled = enabled;
    }

    public final boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public final void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public final void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public final void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** The map counts as loaded once its view has been laid out. */
    public final void setOnMapLoadedCallback(final OnMapLoadedCallback callback) {
        if (callback == null) {
            return;
        }
        // Google Maps instead waits until the map has finished rendering its tiles.
        if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
            handler.post(callback::onMapLoaded);
        } else {
            mapView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom,
                        int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    if (right > left && bottom > top) {
                        v.removeOnLayoutChangeListener(this);
                        handler.post(callback::onMapLoaded);
                    }
                }
            });
        }
    }

    // ---- taps ----

    /**
     * A tap at a point of the map view: the topmost visible marker near it gets the marker-click
     * listener (or, unconsumed, the camera and its info window); otherwise the map-click listener.
     */
    final void onTap(float x, float y) {
        Projection projection = getProjection();
        float slop = MARKER_HIT_DP * getDensity();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible()) {
                continue;
            }
            Point point = projection.toScreenLocation(marker.getPosition());
            if (Math.abs(point.x - x) <= slop && Math.abs(point.y - y) <= slop) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                    marker.showInfoWindow();
                }
                return;
            }
        }
        hideInfoWindow(infoWindowMarker);
        if (mapClickListener != null) {
            mapClickListener.onMapClick(projection.fromScreenLocation(new Point(Math.round(x), Math.round(y))));
        }
    }

    /** Called by Marker.showInfoWindow: the adapter's view, else a plain title view. */
    final void showInfoWindow(Marker marker) {
        hideInfoWindow(infoWindowMarker);
        View view = null;
        if (infoWindowAdapter != null) {
            view = infoWindowAdapter.getInfoWindow(marker);
            if (view == null) {
                view = infoWindowAdapter.getInfoContents(marker);
            }
        }
        if (view == null && marker.getTitle() == null) {
            return;
        }
        // With no adapter view, only the title is shown, in a plain TextView; Google Maps' default
        // window also shows the snippet.
        if (view == null) {
            android.widget.TextView title = new android.widget.TextView(mapView.getContext());
            title.setText(marker.getTitle());
            view = title;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // The view is added live at the map view's top-left, whereas Google Maps draws the info
        // window above the marker as a static image and wraps getInfoContents in its default
        // frame.
        mapView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        infoWindow = view;
        infoWindowMarker = marker;
    }

    final void hideInfoWindow(Marker marker) {
        if (marker == null || marker != infoWindowMarker) {
            return;
        }
        if (infoWindow != null) {
            mapView.removeView(infoWindow);
        }
        infoWindow = null;
        infoWindowMarker = null;
    }

    final boolean isInfoWindowShown(Marker marker) {
        return marker != null && marker == infoWindowMarker;
    }
}
