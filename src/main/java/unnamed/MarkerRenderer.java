/*
 * Turns each clustering result into map markers. render removes every marker from the previous
 * pass and empties the four lookup maps. It then adds one marker per cluster and per single item
 * and records each pairing both ways. The manager's tap handling reads the marker-to-cluster and
 * marker-to-item maps, and the item-to-marker and cluster-to-marker maps let callers find a drawn
 * marker. Each icon is a bubble whose text comes from getItemLabel or from the cluster size.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterItem;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

import org.apache.commons.lang3.StringUtils;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Draws the clusters and single items of a MarkerClusterManager as price-tag bubbles on the map
 * and remembers which marker stands for which cluster or item. State 0 is the selected look,
 * any other state the normal one.
 */
public class MarkerRenderer {

    /**
     * render always passes state 1, so the markers it adds take the normal look.
     */
    public static final int STATE_SELECTED = 0;

    /** MarkerBubble styles: white, blue, orange. */
    private static final int STYLE_ITEM = 1;
    private static final int STYLE_CLUSTER = 4;
    private static final int STYLE_SELECTED = 7;

    public final Context context;
    public final GoogleMap map;
    public final MarkerClusterManager<?> clusterManager;
    public final int searchMode;
    /**
     * Identity maps key each item or cluster by the object itself, so two items that compare equal
     * still keep separate markers, and a lookup needs the same instance that was rendered.
     */
    public final Map<Object, Marker> itemMarkers = new IdentityHashMap<>();
    public final Map<Object, Marker> clusterMarkers = new IdentityHashMap<>();
    public final Map<Marker, Object> markerItems = new java.util.HashMap<>();
    public final Map<Marker, MarkerCluster<?>> markerClusters = new java.util.HashMap<>();

    public MarkerRenderer(Context context, GoogleMap map, MarkerClusterManager<?> clusterManager, int searchMode) {
        this.context = context;
        this.map = map;
        this.clusterManager = clusterManager;
        this.searchMode = searchMode;
    }

    /** Replaces the markers on the map with these clusters and single items. */
    @SuppressWarnings("unchecked")
    public void render(List<? extends MarkerCluster<?>> clusters, List<? extends ClusterItem> singles) {
        // Old markers are removed from the map before the maps are cleared, because clearing first
        // would lose the only references to them.
        for (Marker marker : markerItems.keySet()) {
            marker.remove();
        }
        for (Marker marker : markerClusters.keySet()) {
            marker.remove();
        }
        itemMarkers.clear();
        clusterMarkers.clear();
        markerItems.clear();
        markerClusters.clear();
        for (MarkerCluster<?> cluster : clusters) {
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(cluster.getPosition())
                    .icon(getClusterIcon(context, 1, (MarkerCluster<MapMarkerItem>) cluster)));
            clusterMarkers.put(cluster, marker);
            markerClusters.put(marker, cluster);
        }
        for (ClusterItem item : singles) {
            // Single items of any other type are skipped and get no marker, so a tap can never
            // resolve to them.
            if (!(item instanceof MapMarkerItem)) {
                continue;
            }
            Marker marker = map.addMarker(new MarkerOptions()
                    .position(item.getPosition())
                    .icon(getItemIcon(context, 1, (MapMarkerItem) item)));
            itemMarkers.put(item, marker);
            markerItems.put(marker, item);
        }
    }

    public Marker getItemMarker(MapMarkerItem item) {
        return itemMarkers.get(item);
    }

    public Marker getClusterMarker(MarkerCluster<MapMarkerItem> cluster) {
        return clusterMarkers.get(cluster);
    }

    public MarkerCluster<?> getCluster(Marker marker) {
        return markerClusters.get(marker);
    }

    public ClusterItem getItem(Marker marker) {
        Object item = markerItems.get(marker);
        // Null for a marker this renderer did not add in its latest pass.
        return item instanceof ClusterItem ? (ClusterItem) item : null;
    }

    /** A bubble with the house price (萬), or the community's pin text or unit price (萬/坪). */
    public BitmapDescriptor getItemIcon(Context context, int state, MapMarkerItem item) {
        MarkerBubble bubble = new MarkerBubble(context);
        bubble.setStyle(state == STATE_SELECTED ? STYLE_SELECTED : STYLE_ITEM);
        return BitmapDescriptorFactory.fromBitmap(bubble.renderText(getItemLabel(item)));
    }

    /** A bubble with the number of items in the cluster. */
    public BitmapDescriptor getClusterIcon(Context context, int state, MarkerCluster<MapMarkerItem> cluster) {
        MarkerBubble bubble = new MarkerBubble(context);
        bubble.setStyle(state == STATE_SELECTED ? STYLE_SELECTED : STYLE_CLUSTER);
        return BitmapDescriptorFactory.fromBitmap(bubble.renderText(String.valueOf(cluster.getSize())));
    }

    public String getItemLabel(MapMarkerItem item) {
        // In mode 2 with community data, the pin text is shown when it is not blank; otherwise the
        // unit price is shown to one decimal, so 45.67 gives 45.7萬/坪.
        if (searchMode == 2 && item.getCommunityData() != null) {
            CommunitySearchResult community = item.getCommunityData();
            if (StringUtils.isNotBlank(community.getPin())) {
                return community.getPin();
            }
            return String.format(Locale.TAIWAN, "%.1f萬/坪", community.getUnitPrice());
        }
        // Every other case shows the house price with digit grouping and no decimals, so 12345.6
        // gives 12,346萬; an item with no house data gets an empty bubble.
        HouseForSell house = item.getHouseData();
        if (house == null) {
            return "";
        }
        return String.format(Locale.TAIWAN, "%,.0f萬", house.getPrice());
    }
}
