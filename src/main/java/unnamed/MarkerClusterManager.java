/*
 * Collects map items from any thread into a list guarded by a lock. Each call to cluster copies
 * that list, projects the items to screen pixels for the current camera and groups them greedily
 * in list order. Groups of four or more become MarkerCluster objects and the rest stay single;
 * both lists go to the renderer, which replaces every marker. A marker tap is answered by asking
 * the renderer which cluster or item the marker stands for and passing it to the matching
 * listener. Adding or clearing items draws nothing until cluster runs again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Groups the map items that lie close together on screen at the current zoom into clusters and
 * has the renderer draw them; a tapped marker is reported as its cluster or its single item.
 * Items may be added from any thread; clustering and drawing run on the main thread.
 */
public class MarkerClusterManager<T extends ClusterItem> implements GoogleMap.OnMarkerClickListener {

    /** Items closer than this on screen (dp) are grouped. */
    public static final int CLUSTER_DISTANCE_DP = 100;
    /** Smaller groups are drawn as their single items. */
    public static final int MIN_CLUSTER_SIZE = 4;

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(MarkerCluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    public final Context context;
    public final GoogleMap map;
    public final List<T> items = new ArrayList<>();
    /**
     * Bound to the main looper so that cluster can repost itself there when it is called from
     * another thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public MarkerRenderer renderer;
    public OnClusterClickListener<T> clusterClickListener;
    public OnClusterItemClickListener<T> clusterItemClickListener;

    public MarkerClusterManager(Context context, GoogleMap map) {
        this.context = context;
        this.map = map;
    }

    public void setRenderer(MarkerRenderer renderer) {
        this.renderer = renderer;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        clusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        clusterItemClickListener = listener;
    }

    public void addItem(T item) {
        synchronized (items) {
            items.add(item);
        }
    }

    public void clearItems() {
        synchronized (items) {
            items.clear();
        }
    }

    /** Regroups the items for the current camera and redraws them. */
    public void cluster() {
        // Projection and marker calls belong on the main thread, so a call from elsewhere is
        // queued there and returns at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(this::cluster);
            return;
        }
        List<T> snapshot;
        // Copying under the same lock as addItem and clearItems lets other threads keep adding
        // while the loop below works on a fixed list.
        synchronized (items) {
            snapshot = new ArrayList<>(items);
        }
        List<MarkerCluster<T>> clusters = new ArrayList<>();
        List<T> singles = new ArrayList<>();
        Projection projection = map.getProjection();
        // Converts dp to pixels: at density 3 this is 300 px, so an item joins a group when both
        // its x and its y differ from the seed's by at most 150 px.
        float distance = CLUSTER_DISTANCE_DP * context.getResources().getDisplayMetrics().density;
        boolean[] taken = new boolean[snapshot.size()];
        List<Point> points = new ArrayList<>();
        for (T item : snapshot) {
            points.add(projection.toScreenLocation(item.getPosition()));
        }
        // The first untaken item seeds a group, and every later untaken item inside the square
        // around that seed joins it. Distances are measured to the seed, not to the group, so the
        // result depends on item order.
        for (int i = 0; i < snapshot.size(); i++) {
            if (taken[i]) {
                continue;
            }
            taken[i] = true;
            List<T> group = new ArrayList<>();
            group.add(snapshot.get(i));
            Point center = points.get(i);
            for (int j = i + 1; j < snapshot.size(); j++) {
                Point other = points.get(j);
                if (!taken[j] && Math.abs(other.x - center.x) <= distance / 2
                        && Math.abs(other.y - center.y) <= distance / 2) {
                    taken[j] = true;
                    group.add(snapshot.get(j));
                }
            }
            if (group.size() >= MIN_CLUSTER_SIZE) {
                clusters.add(new MarkerCluster<>(group));
            } else {
                singles.addAll(group);
            }
        }
        // Without a renderer the grouping is worked out and then dropped.
        if (renderer != null) {
            renderer.render(clusters, singles);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onMarkerClick(Marker marker) {
        if (renderer == null) {
            return false;
        }
        // Clusters are looked up before single items. Returning false, for an unknown marker or a
        // missing listener, lets the map run its default tap handling.
        MarkerCluster<? extends ClusterItem> cluster = renderer.getCluster(marker);
        if (cluster != null) {
            return clusterClickListener != null
                    && clusterClickListener.onClusterClick((MarkerCluster<T>) cluster);
        }
        ClusterItem item = renderer.getItem(marker);
        if (item != null) {
            return clusterItemClickListener != null
                    && clusterItemClickListener.onClusterItemClick((T) item);
        }
        return false;
    }
}
