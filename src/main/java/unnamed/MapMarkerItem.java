/*
 * Wraps a map position together with house and community data so a clustering map can place it as
 * a marker and hand its data back on selection. Title and snippet always return null, so any
 * marker text has to come from outside this item.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSell;
import com.syvatix.buyapp.model.gson.community.CommunitySearchResult;

public class MapMarkerItem implements ClusterItem {

        public final LatLng position;
        public final HouseForSell houseData;
        public final CommunitySearchResult communityData;

        /**
         * Stores the three values as given, without checks, so either data field may be null
         * depending on the caller.
         */
        public MapMarkerItem(LatLng latLng, HouseForSell houseForSell, CommunitySearchResult communityForSell) {
            position = latLng;
            houseData = houseForSell;
            communityData = communityForSell;
        }

    @Override
    public String getSnippet() {
        return null;
    }

    public CommunitySearchResult getCommunityData() {
        return communityData;
    }

    public HouseForSell getHouseData() {
        return houseData;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String toString() {
        return "HousesForRentItem{" +
                "mPosition=" + position +
                ", mHouseData=" + houseData +
                ", mCommunityData= " + communityData +
                '}';
    }
}
