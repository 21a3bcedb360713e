/*
 * Holds its own copy of a group of map items and gives the plain mean of their latitudes and
 * longitudes as the group's position: items at (25.0, 121.0) and (25.2, 121.4) give (25.1, 121.2).
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A group of nearby map items shown as one marker at their mean position. */
public class MarkerCluster<T extends ClusterItem> implements Cluster<T> {

    public final List<T> items = new ArrayList<>();

    public MarkerCluster(List<T> items) {
        this.items.addAll(items);
    }

    @Override
    public LatLng getPosition() {
        double lat = 0;
        double lng = 0;
        for (T item : items) {
            lat += item.getPosition().latitude;
            lng += item.getPosition().longitude;
        }
        // An empty group divides zero by zero here and gives NaN coordinates; the cluster manager
        // only builds groups of four or more.
        return new LatLng(lat / items.size(), lng / items.size());
    }

    @Override
    public Collection<T> getItems() {
        return Collections.unmodifiableList(items);
    }

    @Override
    public int getSize() {
        return items.size();
    }
}
