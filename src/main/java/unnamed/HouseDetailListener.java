/*
 * Callback contract for a house detail source. It reports loaded, refreshed and per-position
 * changed details, the loaded community, changes in loading state and retry requests.
 */
package unnamed;

import com.syvatix.buyapp.model.gson.buy.houses.Community;
import com.syvatix.buyapp.model.gson.buy.houses.HouseForSellDetail;

public interface HouseDetailListener {
    void onDetailLoaded(HouseForSellDetail buyDetail);
    void onDetailItemChanged(int position, HouseForSellDetail buyDetail);
    void onDetailRefreshed(HouseForSellDetail buyDetail);
    void onCommunityLoaded(Community community);
    void onLoadingChanged(boolean loading);
    void onRetry();
}
