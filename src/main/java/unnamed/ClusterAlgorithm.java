/*
 * Contract for clustering: items are added or cleared, then grouped into map clusters for a given
 * zoom level.
 */
package unnamed;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Set;

public interface ClusterAlgorithm<T extends ClusterItem> {
  void addItem(T item);

  void clearItems();

  Set<? extends Cluster<T>> getClusters(double zoom);
}
